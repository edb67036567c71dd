/*
 * Emits every Ender IO recipe for the compat content. This includes conduit bundle recipes that
 * upgrade Ender IO's vibrant conduits, a capacitor chain in which each tier consumes the one
 * before, grinding ball crafting, and SAG mill recipes for each metal's ore, raw material and
 * ingot. All recipe ids sit under the compat module's namespace with an enderio/ prefix. Conduit
 * recipes read the conduit registry from the supplied provider, which must already hold both the
 * compat conduits and the vibrant ones, or the lookup throws.
 */
package net.welsafen.atmcompat.compat.enderio.datagen;

import com.enderio.enderio.api.EnderIODataComponents;
import com.enderio.enderio.api.EnderIORegistries;
import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.api.conduits.ConduitIngredient;
import com.enderio.enderio.content.machines.sag_mill.SagMillingRecipe;
import com.enderio.enderio.init.EIOBlocks;
import com.enderio.enderio.init.EIOConduits;
import com.enderio.enderio.init.EIOItems;

import java.util.List;

import net.welsafen.allthemodium.core.registry.ATMItems;
import net.welsafen.atmcompat.compat.CommonTags;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.EnderIOItems;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public final class EnderIORecipes {
    /**
     * Energy cost shared by every SAG mill recipe here, whatever the input.
     */
    private static final int SAG_ENERGY = 2400;

    private EnderIORecipes() {}

    public static void build(
            RecipeOutput output,
            HolderGetter<Item> items,
            HolderLookup.Provider registries
    ) {
        // lookupOrThrow fails the whole build if the provider lacks Ender IO's conduit registry.
        var conduits = registries.lookupOrThrow(EnderIORegistries.Keys.CONDUIT);

        conduit(output, items, conduits, EnderIOConduits.ALLTHEMODIUM_ENERGY, EIOConduits.VIBRANT_ENERGY);
        conduit(output, items, conduits, EnderIOConduits.ALLTHEMODIUM_FLUID, EIOConduits.VIBRANT_FLUID);
        conduit(output, items, conduits, EnderIOConduits.ALLTHEMODIUM_ITEM, EIOConduits.VIBRANT_ITEM);

        // Each capacitor uses the previous tier for its side pieces: octadic leads to
        // allthemodium, then vibranium, then unobtainium. The core changes from vibrant alloy
        // ingots to the previous metal's gears.
        capacitor(output, items, EnderIOItems.ALLTHEMODIUM_CAPACITOR, CommonTags.INGOTS_ALLTHEMODIUM, EIOItems.OCTADIC_CAPACITOR, CommonTags.INGOTS_VIBRANT_ALLOY);
        capacitor(output, items, EnderIOItems.VIBRANIUM_CAPACITOR, CommonTags.INGOTS_VIBRANIUM, EnderIOItems.ALLTHEMODIUM_CAPACITOR, CommonTags.GEARS_ALLTHEMODIUM);
        capacitor(output, items, EnderIOItems.UNOBTAINIUM_CAPACITOR, CommonTags.INGOTS_UNOBTAINIUM, EnderIOItems.VIBRANIUM_CAPACITOR, CommonTags.GEARS_VIBRANIUM);

        grindingBall(output, items, EnderIOItems.ALLTHEMODIUM_GRINDING_BALL, CommonTags.INGOTS_ALLTHEMODIUM);
        grindingBall(output, items, EnderIOItems.VIBRANIUM_GRINDING_BALL, CommonTags.INGOTS_VIBRANIUM);
        grindingBall(output, items, EnderIOItems.UNOBTAINIUM_GRINDING_BALL, CommonTags.INGOTS_UNOBTAINIUM);

        // The raw item and dust are passed as resolved items, so the ATMItems holders must already
        // be bound when this generator runs.
        sagMilling(output, items, "allthemodium", CommonTags.ORES_ALLTHEMODIUM, CommonTags.RAW_MATERIALS_ALLTHEMODIUM, CommonTags.INGOTS_ALLTHEMODIUM,
                ATMItems.RAW_ALLTHEMODIUM.get(), ATMItems.ALLTHEMODIUM_DUST.get());
        sagMilling(output, items, "vibranium", CommonTags.ORES_VIBRANIUM, CommonTags.RAW_MATERIALS_VIBRANIUM, CommonTags.INGOTS_VIBRANIUM,
                ATMItems.RAW_VIBRANIUM.get(), ATMItems.VIBRANIUM_DUST.get());
        sagMilling(output, items, "unobtainium", CommonTags.ORES_UNOBTAINIUM, CommonTags.RAW_MATERIALS_UNOBTAINIUM, CommonTags.INGOTS_UNOBTAINIUM,
                ATMItems.RAW_UNOBTAINIUM.get(), ATMItems.UNOBTAINIUM_DUST.get());
    }

    /**
     * Writes three recipes per metal, each named after the metal. For example, vibranium gives
     * sag_milling/vibranium_ore, sag_milling/raw_vibranium and sag_milling/vibranium_ingot. The
     * null passed to accept means no unlock advancement is written.
     */
    private static void sagMilling(
            RecipeOutput output,
            HolderGetter<Item> items,
            String metal,
            TagKey<Item> ore,
            TagKey<Item> rawMaterial,
            TagKey<Item> ingot,
            Item raw,
            Item dust
    ) {
        // An ore yields one raw item for certain, a second at a 0.33 chance and cobblestone at
        // 0.15. That averages 1.33 raw items per ore before any bonus.
        output.accept(recipeKey("sag_milling/" + metal + "_ore"), new SagMillingRecipe(
                Ingredient.of(items.getOrThrow(ore)),
                List.of(
                        SagMillingRecipe.OutputItem.of(raw, 1, 1.0F, false), // always
                        SagMillingRecipe.OutputItem.of(raw, 1, 0.33F, false),
                        SagMillingRecipe.OutputItem.of(Items.COBBLESTONE, 1, 0.15F, false)
                ),
                SAG_ENERGY,
                SagMillingRecipe.BonusType.MULTIPLY_OUTPUT
        ), null);
        // A raw material gives one dust plus a 0.25 chance of a second, which averages 1.25 dust.
        output.accept(recipeKey("sag_milling/raw_" + metal), new SagMillingRecipe(
                Ingredient.of(items.getOrThrow(rawMaterial)),
                List.of(
                        SagMillingRecipe.OutputItem.of(dust, 1, 1.0F, false), // always
                        SagMillingRecipe.OutputItem.of(dust, 1, 0.25F, false)
                ),
                SAG_ENERGY,
                SagMillingRecipe.BonusType.MULTIPLY_OUTPUT
        ), null);
        // An ingot gives exactly one dust, and BonusType.NONE is used here instead of
        // MULTIPLY_OUTPUT.
        output.accept(recipeKey("sag_milling/" + metal + "_ingot"), new SagMillingRecipe(
                Ingredient.of(items.getOrThrow(ingot)),
                List.of(
                        SagMillingRecipe.OutputItem.of(dust, 1, 1.0F, false)
                ),
                SAG_ENERGY,
                SagMillingRecipe.BonusType.NONE
        ), null);
    }

    /**
     * The output is eight conduit bundle items carrying the result conduit as a data component, so
     * the bundle item stands for that specific conduit.
     */
    private static void conduit(
            RecipeOutput output,
            HolderGetter<Item> items,
            HolderLookup.RegistryLookup<Conduit<?, ?>> conduits,
            ResourceKey<Conduit<?, ?>> result,
            ResourceKey<Conduit<?, ?>> base
    ) {
        // getOrThrow fails if the result key is absent from the provider's conduit registry.
        var components = DataComponentPatch.builder()
                .set(EnderIODataComponents.CONDUIT, conduits.getOrThrow(result))
                .build();
        ShapedRecipeBuilder.shaped(
                        items,
                        RecipeCategory.BUILDING_BLOCKS,
                        new ItemStackTemplate(EIOBlocks.CONDUIT_BUNDLE.asItem(), 8, components)
                )
                .pattern("BBB")
                .pattern("ICI")
                .pattern("BBB")
                .define('B', EIOItems.CONDUIT_BINDER)
                .define('I', CommonTags.INGOTS_ALLTHEMODIUM)
                .define('C', ConduitIngredient.of(conduits.getOrThrow(base)))
                .unlockedBy("has_allthemodium_ingot", has(items, CommonTags.INGOTS_ALLTHEMODIUM))
                .save(output, recipeKey(result.identifier().getPath() + "_conduit"));
    }

    private static void capacitor(
            RecipeOutput output,
            HolderGetter<Item> items,
            ItemLike result,
            TagKey<Item> ingot,
            ItemLike previousTier,
            TagKey<Item> core
    ) {
        // Ingots sit above and below the core, with previous-tier capacitors on both sides.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, result)
                .pattern(" I ")
                .pattern("PCP")
                .pattern(" I ")
                .define('I', ingot)
                .define('P', previousTier)
                .define('C', core)
                .unlockedBy("has_previous_tier", InventoryChangeTrigger.TriggerInstance.hasItems(previousTier))
                .save(output, recipeKey(itemPath(result)));
    }

    private static void grindingBall(
            RecipeOutput output,
            HolderGetter<Item> items,
            ItemLike result,
            TagKey<Item> ingot
    ) {
        // Five ingots in a plus shape make 24 grinding balls.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.MISC, result, 24)
                .pattern(" I ")
                .pattern("III")
                .pattern(" I ")
                .define('I', ingot)
                .unlockedBy("has_ingot", has(items, ingot))
                .save(output, recipeKey(itemPath(result)));
    }

    /**
     * Builds a criterion that matches any item in the tag, resolved through the given item lookup.
     */
    private static Criterion<InventoryChangeTrigger.TriggerInstance> has(HolderGetter<Item> items, TagKey<Item> tag) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(items, tag));
    }

    /**
     * For example, sag_milling/raw_vibranium becomes namespace:enderio/sag_milling/raw_vibranium
     * under the compat module's namespace.
     */
    private static ResourceKey<Recipe<?>> recipeKey(String name) {
        return ResourceKey.create(Registries.RECIPE, CompatModule.ALLTHEMODIUM_ENDERIO.id("enderio/" + name));
    }

    /**
     * The path is read from the live item registry, so the item must already be registered for the
     * recipe id to match its name.
     */
    private static String itemPath(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

}
