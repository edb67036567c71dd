/*
 * Writes plain JSON files for compat modules that have no dedicated provider. run fills one shared
 * JsonData with the output of every active module's builders. It then saves each collected entry
 * under the pack output folder and returns a future that completes once all writes finish. The
 * resource manager is passed only to the Hephaestus material builder.
 */
package net.welsafen.atmcompat.datagen;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.energizedpower.datagen.EnergizedPowerData;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusEnchantments;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusMaterials;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusTraits;
import net.welsafen.atmcompat.compat.integrateddynamics.datagen.IntegratedDynamicsData;
import net.welsafen.atmcompat.compat.mysticalagriculture.datagen.MagicalCropsData;
import net.welsafen.atmcompat.compat.mysticalagriculture.datagen.MysticalAgricultureData;
import net.welsafen.atmcompat.compat.oritech.datagen.OritechData;
import net.welsafen.atmcompat.compat.railcraft.datagen.RailcraftData;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeAltarData;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeAssets;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeData;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeResearch;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.server.packs.resources.ResourceManager;

public class ATMCompatJsonDataProvider implements DataProvider
{
	/**
	 * Pack output folder; each key in the collected file map is resolved against it, so a key such
	 * as data/a/b.json is written to data/a/b.json inside this folder.
	 */
	private final Path root;
	/**
	 * Resource manager for server data, taken from the gather event; only the Hephaestus material
	 * builder receives it.
	 */
	private final ResourceManager resources;

	public ATMCompatJsonDataProvider(PackOutput output, ResourceManager resources)
	{
		root = output.getOutputFolder();
		this.resources = resources;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache)
	{
		// One collector shared by every builder below, so all files are gathered into a single map
		// before anything is written.
		var data = new JsonData();
		if(CompatModule.ALLTHEMODIUM_THAUMATURGE.isActive())
		{
			ThaumaturgeData.allTheModium(data);
			ThaumaturgeAltarData.allTheModium(data);
			ThaumaturgeResearch.allTheModium(data);
			ThaumaturgeAssets.blocks(data);
		}
		if(CompatModule.ALLTHEORES_THAUMATURGE.isActive())
		{
			ThaumaturgeData.allTheOres(data);
			ThaumaturgeResearch.allTheOres(data);
		}
		// Both Thaumaturge modules share the aspects data, so it is added once when either module
		// is active instead of once inside each block.
		if(CompatModule.ALLTHEMODIUM_THAUMATURGE.isActive() || CompatModule.ALLTHEORES_THAUMATURGE.isActive())
			ThaumaturgeData.aspects(data);
		if(CompatModule.ALLTHEMODIUM_MYSTICALAGRICULTURE.isActive())
			MysticalAgricultureData.allTheModium(data);
		if(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.isActive())
			MagicalCropsData.build(data);
		if(CompatModule.ALLTHEMODIUM_ENERGIZEDPOWER.isActive())
			EnergizedPowerData.allTheModium(data);
		if(CompatModule.ALLTHEMODIUM_ORITECH.isActive())
			OritechData.allTheModium(data);
		if(CompatModule.ALLTHEMODIUM_RAILCRAFT.isActive())
			RailcraftData.allTheModium(data);
		if(CompatModule.ALLTHEORES_ORITECH.isActive())
			OritechData.allTheOres(data);
		if(CompatModule.ALLTHEORES_RAILCRAFT.isActive())
			RailcraftData.allTheOres(data);
		if(CompatModule.ALLTHEORES_INTEGRATEDDYNAMICS.isActive())
			IntegratedDynamicsData.allTheOres(data);
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActive())
		{
			HephaestusMaterials.build(data, resources);
			HephaestusEnchantments.build(data);
			HephaestusTraits.build(data);
		}
		// saveStable writes each entry through the cache. With no active modules the map is empty,
		// and allOf over no futures completes at once.
		return CompletableFuture.allOf(data.files().entrySet().stream()
			.map(file -> DataProvider.saveStable(cache, file.getValue(), root.resolve(file.getKey())))
			.toArray(CompletableFuture[]::new));
	}

	@Override
	public String getName()
	{
		return "ATM: Compat JSON data";
	}
}
