/*
 * On client setup, registers an item property on the source jar item so the item's model can
 * follow how much source the stack holds.
 */
package net.welsafen.atmcompat.compat.arsnouveau;

import com.hollingsworth.arsnouveau.ArsNouveau;
import com.hollingsworth.arsnouveau.common.items.data.BlockFillContents;

import net.minecraft.client.renderer.item.ItemProperties;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only wiring, added as a listener only on the client. */
public final class ArsNouveauClient {

	private ArsNouveauClient() {}

	public static void init(FMLClientSetupEvent event) {
		// enqueueWork runs the registration on the main thread, since setup events run in
		// parallel. The ars_nouveau:source property is the one the item model's overrides test,
		// and a stack reporting 50000 yields 0.5.
		event.enqueueWork(() ->
			ItemProperties.register(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR_ITEM.get(), ArsNouveau.prefix("source"),
				(stack, level, entity, seed) -> BlockFillContents.get(stack) / 100000f));
	}
}
