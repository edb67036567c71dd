/*
 * Generates item models for one compat namespace, with one instance per namespace. registerModels
 * and getKnownItems apply the same per-module checks. The first asks each active module's helper
 * to register models, and the second lists that module's items, which the base ModelProvider
 * compares against what was generated.
 */
package net.welsafen.atmcompat.datagen;

import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIOAssets;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusAssets;
import net.welsafen.atmcompat.compat.silentgear.datagen.SilentGearAssets;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeAssets;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.core.Holder;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ATMCompatModelProvider extends ModelProvider
{
	private final String namespace;

	public ATMCompatModelProvider(PackOutput output, String namespace)
	{
		super(output, namespace);
		this.namespace = namespace;
	}

	@Override
	protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels)
	{
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActiveIn(namespace))
			EnderIOAssets.itemModels(itemModels);
		for(var module : new CompatModule[] {CompatModule.ALLTHEMODIUM_THAUMATURGE, CompatModule.ALLTHEORES_THAUMATURGE})
			if(module.isActiveIn(namespace))
				ThaumaturgeAssets.itemModels(itemModels, module);
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActiveIn(namespace))
			HephaestusAssets.itemModels(itemModels);
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActiveIn(namespace))
			SilentGearAssets.itemModels(itemModels);
	}

	@Override
	protected Stream<? extends Holder<Block>> getKnownBlocks()
	{
		// No blocks are listed, so the base provider expects no block states from this namespace.
		return Stream.empty();
	}

	/**
	 * Any change to the module checks in registerModels needs the same change here, or the listed
	 * items and the generated models fall out of step.
	 */
	@Override
	protected Stream<? extends Holder<Item>> getKnownItems()
	{
		// Starts from Ender IO's items or an empty stream, and each further active module is
		// appended with Stream.concat, so the result is empty when no module is active in this
		// namespace.
		Stream<? extends Holder<Item>> items = CompatModule.ALLTHEMODIUM_ENDERIO.isActiveIn(namespace) ? EnderIOAssets.items() : Stream.empty();
		for(var module : new CompatModule[] {CompatModule.ALLTHEMODIUM_THAUMATURGE, CompatModule.ALLTHEORES_THAUMATURGE})
			if(module.isActiveIn(namespace))
				items = Stream.concat(items, ThaumaturgeAssets.items(module));
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActiveIn(namespace))
			items = Stream.concat(items, HephaestusAssets.items());
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActiveIn(namespace))
			items = Stream.concat(items, SilentGearAssets.items());
		return items;
	}
}
