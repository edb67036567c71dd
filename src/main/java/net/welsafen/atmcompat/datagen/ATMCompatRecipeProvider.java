/*
 * Generates recipes for each active compat module. The base RecipeProvider.Runner calls
 * createRecipeProvider with the registry lookup and a recipe output. buildRecipes then gives each
 * builder that output wrapped with the module's load conditions, along with the inherited item
 * lookup or registries where the builder takes them.
 */
package net.welsafen.atmcompat.datagen;

import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIORecipes;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusRecipes;
import net.welsafen.atmcompat.compat.mysticalagriculture.datagen.MagicalCropsRecipes;
import net.welsafen.atmcompat.compat.silentgear.datagen.SilentGearRecipes;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeRecipes;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public class ATMCompatRecipeProvider extends RecipeProvider
{
	/**
	 * Protected, so within this file only the nested Runner creates instances.
	 */
	protected ATMCompatRecipeProvider(HolderLookup.Provider registries, RecipeOutput output)
	{
		super(registries, output);
	}

	@Override
	protected void buildRecipes()
	{
		// withConditions attaches the module's conditions to every recipe saved through the
		// wrapped output, so those recipes load only where the conditions hold.
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActive())
			EnderIORecipes.build(output.withConditions(CompatModule.ALLTHEMODIUM_ENDERIO.conditions()), items, registries);
		// The module itself is passed as well, letting one Thaumaturge builder handle both
		// modules.
		for(var module : new CompatModule[] {CompatModule.ALLTHEMODIUM_THAUMATURGE, CompatModule.ALLTHEORES_THAUMATURGE})
			if(module.isActive())
				ThaumaturgeRecipes.build(output.withConditions(module.conditions()), module);
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActive())
			HephaestusRecipes.build(output.withConditions(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.conditions()), items);
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActive())
			SilentGearRecipes.build(output.withConditions(CompatModule.ALLTHEMODIUM_SILENTGEAR.conditions()), items);
		if(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.isActive())
			MagicalCropsRecipes.build(output.withConditions(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.conditions()), items);
	}

	/**
	 * The data provider the generator actually registers; it is built with the lookup future from
	 * the registries provider, and it also gives this run its name.
	 */
	public static class Runner extends RecipeProvider.Runner
	{
		public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries)
		{
			super(output, registries);
		}

		@Override
		protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output)
		{
			return new ATMCompatRecipeProvider(registries, output);
		}

		@Override
		public String getName()
		{
			return "ATM: Compat recipes";
		}
	}
}
