/*
 * Registers one block, its block item and a block entity type, all under the compat module's
 * namespace, through three deferred registers. The item and block entity suppliers call
 * ALLTHEMODIUM_SOURCE_JAR.get() only when their own registries are filled, so the block must
 * already be registered by then. None of these entries exist unless the registers are attached to
 * the mod event bus.
 */
package net.welsafen.atmcompat.compat.arsnouveau;

import com.hollingsworth.arsnouveau.common.items.ModBlockItem;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registry surface: the Unobtainium Source Jar. */
public final class ArsNouveauBlocks {

	/**
	 * Must stay above the registers: static fields initialize in textual order, so moving it below
	 * them would hand each register a null namespace.
	 */
	private static final String NAMESPACE = CompatModule.ALLTHEMODIUM_ARS_NOUVEAU.namespace();

	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(NAMESPACE);
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(NAMESPACE);
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
		DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NAMESPACE);

	public static final DeferredBlock<AllTheModiumSourceJar> ALLTHEMODIUM_SOURCE_JAR =
		BLOCKS.register("allthemodium_source_jar", AllTheModiumSourceJar::new);

	public static final DeferredItem<ModBlockItem> ALLTHEMODIUM_SOURCE_JAR_ITEM =
		ITEMS.register("allthemodium_source_jar", () ->
			new ModBlockItem((Block) ALLTHEMODIUM_SOURCE_JAR.get(), new Item.Properties().rarity(Rarity.EPIC)));

	/**
	 * The type is valid only for the block passed to Builder.of, and it creates
	 * AllTheModiumSourceJarTile instances through the constructor reference.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AllTheModiumSourceJarTile>>
		ALLTHEMODIUM_SOURCE_JAR_TILE = BLOCK_ENTITIES.register("allthemodium_source_jar", () ->
			BlockEntityType.Builder.of(AllTheModiumSourceJarTile::new, ALLTHEMODIUM_SOURCE_JAR.get()).build(null));

	private ArsNouveauBlocks() {}
}
