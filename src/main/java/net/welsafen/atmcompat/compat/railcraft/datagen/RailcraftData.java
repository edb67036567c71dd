/*
 * Generates Railcraft crusher recipe JSON that grinds AllTheModium metals and AllTheOres ores, raw
 * materials, raw blocks, ingots, gems and salt into dust or gems. Each entry point builds its
 * outputs with output and passes them to crusher, which sets the id as railcraft/crusher/<name>
 * together with the recipe type. AllTheOres inputs are c: tags built from the material name.
 */
package net.welsafen.atmcompat.compat.railcraft.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.welsafen.atmcompat.compat.AtmMetal;
import net.welsafen.atmcompat.compat.AtoMaterials;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

public final class RailcraftData {
    /**
     * The three lists differ on purpose-neutral grounds of content only: lead is only in ATO_RAW,
     * so it gets a raw recipe but no ore or raw block recipe. The alloys are only in ATO_INGOTS,
     * so they get only ingot-to-dust recipes.
     */
    private static final List<String> ATO_ORES = List.of(
            "aluminum", "iridium", "osmium", "platinum", "tin", "uranium", "zinc");

    private static final List<String> ATO_RAW = List.of(
            "aluminum", "iridium", "lead", "osmium", "platinum", "tin", "uranium", "zinc");

    private static final List<String> ATO_INGOTS = List.of(
            "aluminum", "iridium", "osmium", "platinum", "uranium", "zinc",
            "brass", "constantan", "electrum", "enderium", "invar", "lumium", "signalum");

    private RailcraftData() {
    }

    public static void allTheModium(JsonData data) {
        CompatModule module = CompatModule.ALLTHEMODIUM_RAILCRAFT;
        for (AtmMetal metal : AtmMetal.ALL) {
            String dust = metal.dust().getId().toString();
            crusher(data, module, metal.name() + "_ore", metal.ores(),
                    JsonData.arr(output(dust, 2, 1.0)));
            // One dust comes for certain plus a second at 0.35 chance, which is an expected 1.35
            // dust per raw item.
            crusher(data, module, metal.name() + "_raw", metal.rawMaterials(),
                    JsonData.arr(output(dust, 1, 1.0), output(dust, 1, 0.35)));
            crusher(data, module, metal.name() + "_raw_block", metal.rawBlocks(),
                    JsonData.arr(output(dust, 12, 1.0)));
            crusher(data, module, metal.name() + "_ingot", metal.ingots(),
                    JsonData.arr(output(dust, 1, 1.0)));
        }
    }

    public static void allTheOres(JsonData data) {
        CompatModule module = CompatModule.ALLTHEORES_RAILCRAFT;
        for (String metal : ATO_ORES) {
            String dust = AtoMaterials.id(metal + "_dust");
            crusher(data, module, metal + "_ore", "#c:ores/" + metal,
                    JsonData.arr(output(dust, 2, 1.0)));
            crusher(data, module, metal + "_raw_block", "#c:storage_blocks/raw_" + metal,
                    JsonData.arr(output(dust, 12, 1.0)));
        }
        for (String metal : ATO_RAW) {
            String dust = AtoMaterials.id(metal + "_dust");
            crusher(data, module, metal + "_raw", "#c:raw_materials/" + metal,
                    JsonData.arr(output(dust, 1, 1.0), output(dust, 1, 0.35)));
        }
        for (String material : ATO_INGOTS) {
            crusher(data, module, material + "_ingot", "#c:ingots/" + material,
                    JsonData.arr(output(AtoMaterials.id(material + "_dust"), 1, 1.0)));
        }
        // Ores and gems of each gem material share the gem name in their recipe names. The _ore
        // and _gem suffixes keep the two ids apart.
        for (String gem : AtoMaterials.GEMS) {
            String item = AtoMaterials.id(gem);
            crusher(data, module, gem + "_ore", "#c:ores/" + gem,
                    JsonData.arr(output(item, 1, 1.0), output(item, 1, 0.85), output(item, 1, 0.25)));
            crusher(data, module, gem + "_gem", "#c:gems/" + gem,
                    JsonData.arr(output(AtoMaterials.id(gem + "_dust"), 1, 1.0)));
        }
        String salt = AtoMaterials.id("salt_dust");
        crusher(data, module, "salt_ore", "#c:ores/salt",
                JsonData.arr(output(salt, 3, 1.0), output(salt, 1, 0.85), output(salt, 1, 0.35)));
    }

    private static void crusher(JsonData data, CompatModule module, String name, String input, JsonArray outputs) {
        data.recipe(module, "railcraft/crusher/" + name, JsonData.obj(
                "type", "railcraft:crusher",
                "ingredient", input,
                "outputs", outputs));
    }

    /**
     * Probability is written on every entry, even at 1.0, while count appears only above 1. For
     * example, output(dust, 12, 1.0) gives count 12, probability 1.0 and the result id.
     */
    private static JsonObject output(String item, int count, double probability) {
        return count == 1
                ? JsonData.obj("probability", probability, "result", item)
                : JsonData.obj("count", count, "probability", probability, "result", item);
    }
}
