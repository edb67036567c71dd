/*
 * Emits a single Enchanting Apparatus recipe that turns an Ars Nouveau source jar into the
 * compat's Unobtainium Source Jar.
 */
package net.welsafen.atmcompat.compat.arsnouveau.datagen;

import com.hollingsworth.arsnouveau.common.crafting.recipes.EnchantingApparatusRecipe;
import com.hollingsworth.arsnouveau.setup.registry.BlockRegistry;

import java.util.Collections;

import net.welsafen.atmcompat.compat.CommonTags;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.arsnouveau.ArsNouveauBlocks;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Recipes for the Ars Nouveau compat's own items. */
public final class ArsNouveauRecipes {

	private ArsNouveauRecipes() {}

	public static void build(RecipeOutput output) {
		// The id lives in the compat module's namespace. Eight copies of the
		// CommonTags.INGOTS_UNOBTAINIUM ingredient surround the source jar, and the recipe costs
		// 10,000 source. The trailing null attaches no advancement.
		output.accept(CompatModule.ALLTHEMODIUM_ARS_NOUVEAU.id("ars_compat/allthemodium_source_jar"),
			new EnchantingApparatusRecipe(
				Ingredient.of(BlockRegistry.SOURCE_JAR.get()),
				new ItemStack(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR_ITEM.get()),
				Collections.nCopies(8, Ingredient.of(CommonTags.INGOTS_UNOBTAINIUM)),
				10_000, true),
			null);
	}
}
