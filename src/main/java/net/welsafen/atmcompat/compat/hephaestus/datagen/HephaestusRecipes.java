/*
 * Generates data-driven recipes that let the tool parts be made from extra materials and be
 * upgraded through a chain of metals. build first adds three shaped crafting recipes for bundled
 * intermediate items. It then adds stonecutter recipes that turn one input item into a single part
 * stamped with a PART_MATERIAL component. Last come smithing recipes that swap a part's material
 * for the next metal. Inputs from other mods are looked up in the item registry, and their recipes
 * carry a mod-loaded condition; every recipe id goes through recipeKey.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import com.titammods.hephaestus_tools.materials.MaterialId;
import com.titammods.hephaestus_tools.registry.ModComponents;
import com.titammods.hephaestus_tools.registry.ModItems;
import com.titammods.hephaestus_tools.tools.part.ToolPartItem;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.hephaestus.HephaestusItems;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeUnlockAdvancementBuilder;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;
import net.neoforged.neoforge.registries.DeferredItem;

public final class HephaestusRecipes {
    /**
     * Supplies the namespace for every recipe id through MODULE.id in recipeKey.
     */
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS;
    /**
     * Items from other mods; if they are not in the item registry when build runs, their recipes
     * are not generated at all.
     */
    private static final Identifier FLINT_BLOCK = Identifier.fromNamespaceAndPath("allthecompressed", "flint_block");
    private static final Identifier TAINTED_GOO = Identifier.fromNamespaceAndPath("thaumaturge", "tainted_goo");

    private HephaestusRecipes() {}

    public static void build(RecipeOutput output, HolderGetter<Item> items) {
        // Leather, string and leather stacked in one column give one bundled leather, which later
        // feeds the leather part recipes.
        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, HephaestusItems.BUNDLED_LEATHER)
                .pattern("L")
                .pattern("S")
                .pattern("L")
                .define('L', Items.LEATHER)
                .define('S', Items.STRING)
                .unlockedBy("has_leather", InventoryChangeTrigger.TriggerInstance.hasItems(Items.LEATHER))
                .save(output, recipeKey(itemPath(HephaestusItems.BUNDLED_LEATHER)));

        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, HephaestusItems.BRAIDED_STRING)
                .pattern("S")
                .pattern("S")
                .pattern("S")
                .define('S', Items.STRING)
                .unlockedBy("has_string", InventoryChangeTrigger.TriggerInstance.hasItems(Items.STRING))
                .save(output, recipeKey(itemPath(HephaestusItems.BRAIDED_STRING)));

        ShapedRecipeBuilder.shaped(items, RecipeCategory.TOOLS, HephaestusItems.STACKED_PAPER)
                .pattern("PP")
                .pattern("PP")
                .define('P', Items.PAPER)
                .unlockedBy("has_paper", InventoryChangeTrigger.TriggerInstance.hasItems(Items.PAPER))
                .save(output, recipeKey(itemPath(HephaestusItems.STACKED_PAPER)));

        // Sixteen parts in total: eleven heads, two handles and three bindings; allParts keeps
        // that order.
        List<DeferredItem<ToolPartItem>> heads = List.of(
                ModItems.PICK_HEAD, ModItems.HAMMER_HEAD, ModItems.SMALL_AXE_HEAD, ModItems.ADZE_HEAD,
                ModItems.LARGE_PLATE, ModItems.BROAD_AXE_HEAD, ModItems.SMALL_BLADE, ModItems.LARGE_BLADE,
                ModItems.MACE_HEAD, ModItems.SPEAR_HEAD, ModItems.BOW_LIMB);
        List<DeferredItem<ToolPartItem>> handles = List.of(ModItems.TOOL_HANDLE, ModItems.TOUGH_HANDLE);
        List<DeferredItem<ToolPartItem>> bindings = List.of(ModItems.TOOL_BINDING, ModItems.TOUGH_BINDING, ModItems.BOWSTRING);
        List<DeferredItem<ToolPartItem>> allParts = Stream.of(heads, handles, bindings).flatMap(List::stream).toList();
        List<DeferredItem<ToolPartItem>> supportParts = Stream.of(handles, bindings).flatMap(List::stream).toList();
        // Compared by reference against the same constant, so only the bowstring is dropped,
        // leaving fifteen parts for bone and flint.
        List<DeferredItem<ToolPartItem>> rigidParts = allParts.stream().filter(part -> part != ModItems.BOWSTRING).toList();

        // Each parts call emits one stonecutter recipe per listed part, so bone gives fifteen
        // recipes with ids such as bone/pick_head.
        parts(output, "bone", Items.BONE_BLOCK, rigidParts);
        parts(output, "leather", HephaestusItems.BUNDLED_LEATHER.get(), supportParts);
        parts(output, "string", HephaestusItems.BRAIDED_STRING.get(), bindings);
        parts(output, "paper", HephaestusItems.STACKED_PAPER.get(), supportParts);
        // withConditions wraps the output so the written recipes load only when that mod is
        // present at runtime, not just during generation.
        BuiltInRegistries.ITEM.getOptional(FLINT_BLOCK).ifPresent(flintBlock -> parts(
                output.withConditions(new ModLoadedCondition("allthecompressed")), "flint", flintBlock, rigidParts));
        BuiltInRegistries.ITEM.getOptional(TAINTED_GOO).ifPresent(goo -> parts(
                output.withConditions(new ModLoadedCondition("thaumaturge")), HephaestusMaterials.taintedGoo(), goo, bindings));

        // Forms a chain: netherite parts become allthemodium, allthemodium becomes vibranium, and
        // vibranium becomes unobtainium; each step accepts only parts carrying the previous step's
        // material.
        upgrades(output, items, MaterialId.of("hephaestus_tools", "netherite"), "allthemodium", allParts);
        upgrades(output, items, HephaestusMaterials.atmMetal("allthemodium"), "vibranium", allParts);
        upgrades(output, items, HephaestusMaterials.atmMetal("vibranium"), "unobtainium", allParts);
    }

    private static void upgrades(RecipeOutput output, HolderGetter<Item> items, MaterialId from, String metal,
            List<DeferredItem<ToolPartItem>> parts) {
        Item template = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("allthemodium", metal + "_upgrade_smithing_template"));
        // The addition ingredient is the c:plates/<metal> tag; getOrThrow throws if the lookup has
        // no such tag, which stops generation.
        Ingredient plates = Ingredient.of(items.getOrThrow(TagKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("c", "plates/" + metal))));
        // The result material comes from the target metal name, and one patch is shared by every
        // part in the loop.
        DataComponentPatch components = DataComponentPatch.builder()
                .set(ModComponents.PART_MATERIAL.get(), HephaestusMaterials.atmMetal(metal))
                .build();

        for (DeferredItem<ToolPartItem> part : parts) {
            // For metal vibranium and part pick_head the id path becomes
            // hephaestus_tools/vibranium/pick_head.
            ResourceKey<Recipe<?>> id = recipeKey(metal + "/" + part.getId().getPath());
            RecipeUnlockAdvancementBuilder advancement = new RecipeUnlockAdvancementBuilder();
            advancement.unlockedBy("has_" + itemPath(template), InventoryChangeTrigger.TriggerInstance.hasItems(template));
            // The base must be this exact part item whose PART_MATERIAL equals from; the
            // non-strict match lets other components differ, and the result is one of the same
            // part with the new material.
            SmithingTransformRecipe recipe = new SmithingTransformRecipe(
                    new Recipe.CommonInfo(true),
                    Optional.of(Ingredient.of(template)),
                    DataComponentIngredient.of(false, ModComponents.PART_MATERIAL, from, part.get()),
                    Optional.of(plates),
                    new ItemStackTemplate(part.get(), 1, components));
            // Each recipe gets its own unlock advancement, triggered by holding the smithing
            // template.
            output.accept(id, recipe, advancement.build(output, id, RecipeCategory.TOOLS));
        }
    }

    /**
     * Plain material names are read as hephaestus_tools materials, so "bone" becomes
     * hephaestus_tools:bone.
     */
    private static void parts(RecipeOutput output, String material, Item input, List<DeferredItem<ToolPartItem>> parts) {
        parts(output, MaterialId.of("hephaestus_tools", material), input, parts);
    }

    private static void parts(RecipeOutput output, MaterialId material, Item input, List<DeferredItem<ToolPartItem>> parts) {
        DataComponentPatch components = DataComponentPatch.builder()
                .set(ModComponents.PART_MATERIAL.get(), material)
                .build();
        for (DeferredItem<ToolPartItem> part : parts) {
            // Only the material's path is used, so ids read like leather/tool_handle whatever the
            // material's namespace is.
            ResourceKey<Recipe<?>> id = recipeKey(material.id().getPath() + "/" + part.getId().getPath());
            RecipeUnlockAdvancementBuilder advancement = new RecipeUnlockAdvancementBuilder();
            // The criterion name drops the namespace, giving names such as has_bone_block.
            advancement.unlockedBy("has_" + itemPath(input), InventoryChangeTrigger.TriggerInstance.hasItems(input));
            StonecutterRecipe recipe = new StonecutterRecipe(
                    new Recipe.CommonInfo(true),
                    Ingredient.of(input),
                    new ItemStackTemplate(part.get(), 1, components));
            output.accept(id, recipe, advancement.build(output, id, RecipeCategory.TOOLS));
        }
    }

    /**
     * Every recipe id is prefixed with hephaestus_tools/ before MODULE.id builds the full
     * identifier.
     */
    private static ResourceKey<Recipe<?>> recipeKey(String name) {
        return ResourceKey.create(Registries.RECIPE, MODULE.id("hephaestus_tools/" + name));
    }

    /**
     * Returns only the registry path, without its namespace.
     */
    private static String itemPath(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }
}
