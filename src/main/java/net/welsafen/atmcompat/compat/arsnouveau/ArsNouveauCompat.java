package net.welsafen.atmcompat.compat.arsnouveau;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.thevortex.allthemodium.registry.ModRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Entry point for the Ars Nouveau compat. Registers the {@link AllTheModiumSourceJar} block, its tile entity and
 * placeable item, the item's source-level model property, the jar's source capability, and its creative-tab entry.
 */
public final class ArsNouveauCompat {

	private ArsNouveauCompat() {}

	public static void init(IEventBus modBus) {
		ArsNouveauBlocks.BLOCKS.register(modBus);
		ArsNouveauBlocks.ITEMS.register(modBus);
		ArsNouveauBlocks.BLOCK_ENTITIES.register(modBus);

		modBus.addListener(ArsNouveauCompat::registerCapabilities);
		modBus.addListener(ArsNouveauCompat::addToCreativeTab);

		if (FMLEnvironment.dist == Dist.CLIENT) {
			modBus.addListener(ArsNouveauClient::init);
		}
	}

	private static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(CapabilityRegistry.SOURCE_CAPABILITY, ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR_TILE.get(), (jar, side) -> jar.getSourceStorage());
	}

	private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
		if (ModRegistry.CREATIVE_TAB.is(event.getTabKey())) {
			event.accept(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR_ITEM.get());
		}
	}
}
