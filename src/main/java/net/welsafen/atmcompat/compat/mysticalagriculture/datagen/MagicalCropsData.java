/*
 * Generates every JSON file for the magical crops and the magical soil: crop blockstates and
 * models, tinted seed and essence item models, agritechevolved planter recipes, the soil's block
 * assets and loot table, two soil recipes, and item and block tags. build runs the per-crop steps
 * once for each entry in MagicalCrops.CROPS, then runs the soil and tag steps once. Crop assets go
 * into the mysticalagriculture namespace through maAsset, while soil assets go into the module's
 * namespace through asset. SOIL is the shared id that ties the planter soils, loot entry and
 * recipe results back to the registered block.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.mysticalagriculture.MagicalCrops;
import net.welsafen.atmcompat.compat.mysticalagriculture.MysticalAgricultureBlocks;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;

public final class MagicalCropsData {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS;
    private static final String MA = "mysticalagriculture";
    /**
     * The deferred block's id is known when the holder is created, so this resolves during class
     * initialisation without needing registration to finish.
     */
    private static final String SOIL = MysticalAgricultureBlocks.MAGICAL_SOIL.getId().toString();
    /**
     * This tag is filled by tags() with two mods' dragon scales, and the infusion recipe consumes
     * it.
     */
    private static final String DRAGON_SCALES = MODULE.namespace() + ":dragon_scales";
    private static final String INSANIUM_FARMLAND = "mysticalagradditions:insanium_farmland";
    private static final String INSANIUM_BLOCK = "mysticalagradditions:insanium_block";

    private MagicalCropsData() {}

    public static void build(JsonData data) {
        for (var crop : MagicalCrops.CROPS) {
            cropAssets(data, crop);
            planter(data, crop);
        }
        soilAssets(data);
        soilRecipes(data);
        tags(data);
    }

    private static void cropAssets(JsonData data, MagicalCrops.MagicalCrop crop) {
        var name = crop.name();
        var variants = new JsonObject();
        // Growth stages 0 to 6 reuse the shared resource-crop models, so only age 7 needs a model
        // for each crop.
        for (int age = 0; age < 7; age++) {
            variants.add("age=" + age, JsonData.obj("model", MA + ":block/mystical_resource_crop_" + age));
        }
        variants.add("age=7", JsonData.obj("model", MA + ":block/" + name + "_crop"));
        data.add(maAsset("blockstates/" + name + "_crop"), JsonData.obj("variants", variants));
        // The fully grown model inherits mystical_resource_crop_7 and only sets its flower
        // texture.
        data.add(maAsset("models/block/" + name + "_crop"), JsonData.obj(
                "parent", MA + ":block/mystical_resource_crop_7",
                "textures", JsonData.obj("flower", MA + ":block/flower_ingot")));

        // Essence and seeds both share the same grey-scale base textures and are told apart only
        // by the crop's colour tint.
        tintedItem(data, name + "_essence", MA + ":item/essence_ingot", crop.color());
        tintedItem(data, name + "_seeds", MA + ":item/mystical_seeds", crop.color());
    }

    /**
     * Writes two files: a generated item model with one texture layer, and an item definition that
     * points at that model and tints it with a constant colour.
     */
    private static void tintedItem(JsonData data, String item, String texture, int color) {
        data.add(maAsset("models/item/" + item), JsonData.obj(
                "parent", "minecraft:item/generated",
                "textures", JsonData.obj("layer0", texture)));
        data.add(maAsset("items/" + item), JsonData.obj("model", JsonData.obj(
                "type", "minecraft:model",
                "model", MA + ":item/" + item,
                "tints", JsonData.arr(JsonData.obj("type", "minecraft:constant", "value", color)))));
    }

    /**
     * The recipe is gated on agritechevolved being loaded, and the seed grows only on magical
     * soil. Each harvest gives essence for certain, the seeds back at a 20% chance, and fertilized
     * essence at a 10% chance.
     */
    private static void planter(JsonData data, MagicalCrops.MagicalCrop crop) {
        var seeds = MA + ":" + crop.name() + "_seeds";
        data.recipe(MODULE, "agritechevolved/crop/" + crop.name() + "_seeds", JsonData.obj(
                "type", "agritechevolved:crop",
                "seed", seeds,
                "soils", JsonData.arr(SOIL),
                "drops", JsonData.arr(
                        drop(MA + ":" + crop.name() + "_essence", 1.0),
                        drop(seeds, 0.2),
                        drop(MA + ":fertilized_essence", 0.1))),
                new ModLoadedCondition("agritechevolved"));
    }

    /**
     * With min and max both 1, a drop that passes its chance yields exactly one item.
     */
    private static JsonObject drop(String item, double chance) {
        return JsonData.obj("item", item, "min", 1, "max", 1, "chance", chance);
    }

    private static void soilAssets(JsonData data) {
        // The path is the registered name "magical_soil", so all soil files line up with the block
        // id.
        var path = MysticalAgricultureBlocks.MAGICAL_SOIL.getId().getPath();
        var model = MODULE.namespace() + ":block/" + path;

        // The block has no state properties, so its only variant is keyed by the empty string.
        data.add(asset("blockstates/" + path), JsonData.obj("variants", JsonData.obj("", JsonData.obj("model", model))));
        // The block uses custom side and top textures over a vanilla dirt bottom.
        data.add(asset("models/block/" + path), JsonData.obj(
                "parent", "minecraft:block/cube_bottom_top",
                "textures", JsonData.obj(
                        "side", model + "_side",
                        "bottom", "minecraft:block/dirt",
                        "top", model + "_top")));
        data.add(asset("items/" + path), JsonData.obj("model", JsonData.obj("type", "minecraft:model", "model", model)));

        // The block drops itself once unless it is destroyed by an explosion, and the table is
        // wrapped with the module's load conditions. The random_sequence value mirrors the loot
        // table path.
        data.add("data/" + MODULE.namespace() + "/loot_table/blocks/" + path + ".json", JsonData.withConditions(JsonData.obj(
                "type", "minecraft:block",
                "pools", JsonData.arr(JsonData.obj(
                        "bonus_rolls", 0.0,
                        "conditions", JsonData.arr(JsonData.obj("condition", "minecraft:survives_explosion")),
                        "entries", JsonData.arr(JsonData.obj("type", "minecraft:item", "name", SOIL)),
                        "rolls", 1.0)),
                "random_sequence", MODULE.namespace() + ":blocks/" + path), MODULE));
    }

    private static void soilRecipes(JsonData data) {
        // The infusion starts from insanium farmland and takes eight ingredients that alternate
        // between the dragon scale tag and insanium blocks.
        data.recipe(MODULE, "mysticalagriculture/magical_soil_infusion", JsonData.obj(
                "type", MA + ":infusion",
                "input", INSANIUM_FARMLAND,
                "ingredients", JsonData.arr(
                        "#" + DRAGON_SCALES, INSANIUM_BLOCK,
                        "#" + DRAGON_SCALES, INSANIUM_BLOCK,
                        "#" + DRAGON_SCALES, INSANIUM_BLOCK,
                        "#" + DRAGON_SCALES, INSANIUM_BLOCK),
                "result", JsonData.obj("id", SOIL)));

        // This shaped 3x3 recipe uses each of the nine keys once. The two extra
        // ModLoadedConditions cover the allthecompressed and productivetrees items among the keys.
        data.recipe(MODULE, "mysticalagriculture/magical_soil", JsonData.obj(
                "type", "minecraft:crafting_shaped",
                "category", "misc",
                "key", JsonData.obj(
                        "A", INSANIUM_BLOCK,
                        "B", "allthecompressed:nether_star_block_2x",
                        "C", "allthecompressed:dirt_3x",
                        "D", MA + ":awakened_supremium_growth_accelerator",
                        "E", INSANIUM_FARMLAND,
                        "F", "minecraft:dragon_head",
                        "G", "allthemodium:piglich_heart",
                        "H", "allthecompressed:ender_pearl_block_3x",
                        "I", "productivetrees:moonlight_magic_crepe_myrtle_sapling"),
                "pattern", JsonData.arr("ABC", "DEF", "GHI"),
                "result", JsonData.obj("count", 1, "id", SOIL)),
                new ModLoadedCondition("allthecompressed"),
                new ModLoadedCondition("productivetrees"));
    }

    private static void tags(JsonData data) {
        // One seed list serves four item tags from different mods.
        var seeds = names("_seeds");
        var crops = names("_crop");
        itemTag(data, "c", "seeds", seeds);
        itemTag(data, MA, "seeds", seeds);
        itemTag(data, "extended_industrialization", "farmer_plantable", seeds);
        itemTag(data, "ars_nouveau", "whirlisprig/denied_drop", seeds);
        itemTag(data, MA, "essences", names("_essence"));
        // Merges the dragon scales from two mods into one tag, and because the entries are
        // optional, a missing mod does not break the tag.
        itemTag(data, MODULE.namespace(), "dragon_scales", List.of(
                "forbidden_arcanus:dragon_scale",
                "mysticalagradditions:dragon_scale"));
        for (var tag : List.of(
                "cucumber:mineable/sickle",
                "silentgear:mineable/sickle",
                "minecraft:crops",
                "computercraft:turtle_hoe_harvestable",
                "the_bumblezone:essence/life/grow_plants",
                "minecraft:bee_growables",
                MA + ":crops",
                "pneumaticcraft:crop_support_growable",
                "ae2:growth_acceleratable",
                "minecraft:sword_efficient")) {
            // Each tag id holds exactly one colon, so "minecraft:crops" splits into namespace and
            // path and is written to data/minecraft/tags/block/crops.json.
            var id = tag.split(":");
            tag(data, "block", id[0], id[1], crops);
        }
    }

    /**
     * For example, "_seeds" yields mysticalagriculture:allthemodium_seeds, then vibranium_seeds
     * and unobtainium_seeds, in CROPS order.
     */
    private static List<String> names(String suffix) {
        return MagicalCrops.CROPS.stream().map(c -> MA + ":" + c.name() + suffix).toList();
    }

    private static void itemTag(JsonData data, String namespace, String path, List<String> values) {
        tag(data, "item", namespace, path, values);
    }

    /**
     * Every entry is written with required set to false, so an unknown id is skipped instead of
     * making the whole tag fail to load.
     */
    private static void tag(JsonData data, String registry, String namespace, String path, List<String> values) {
        var entries = new JsonArray();
        values.forEach(value -> entries.add(JsonData.obj("id", value, "required", false)));
        data.add("data/" + namespace + "/tags/" + registry + "/" + path + ".json", JsonData.obj("values", entries));
    }

    /**
     * Crop files go under the mysticalagriculture asset namespace, so that mod's own assets are
     * extended.
     */
    private static String maAsset(String path) {
        return "assets/" + MA + "/" + path + ".json";
    }

    private static String asset(String path) {
        return "assets/" + MODULE.namespace() + "/" + path + ".json";
    }
}
