/*
 * Writes three pulverizer recipes per Allthemodium metal, nine in all, each loaded only when
 * Allthemodium and Energized Power are.
 */
package net.welsafen.atmcompat.compat.energizedpower.datagen;

import com.google.gson.JsonArray;

import net.welsafen.atmcompat.compat.AtmMetal;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

/** Energized Power pulverizer recipes; each percentage is one roll for one output item. */
public final class EnergizedPowerData {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_ENERGIZEDPOWER;

    private EnergizedPowerData() {
    }

    public static void allTheModium(JsonData data) {
        for (AtmMetal metal : AtmMetal.ALL) {
            // getId() is the item's registry id, written as namespace:path.
            String raw = metal.raw().getId().toString();
            String dust = metal.dust().getId().toString();
            // For vibranium: the ore tag gives raw vibranium on two certain rolls, so two; a raw
            // material gives one dust for sure plus a quarter chance of a second; an ingot gives
            // one dust.
            pulverizer(data, "ore/" + metal.name(), metal.ores(), raw, JsonData.arr(1.0, 1.0));
            pulverizer(data, "raw/" + metal.name(), metal.rawMaterials(), dust, JsonData.arr(1.0, 0.25));
            pulverizer(data, "dust/" + metal.name(), metal.ingots(), dust, JsonData.arr(1.0));
        }
    }

    private static void pulverizer(JsonData data, String name, String input, String output, JsonArray percentages) {
        data.recipe(MODULE, "energizedpower/pulverizer/" + name, JsonData.obj(
                "type", "energizedpower:pulverizer",
                "ingredient", input,
                "output", JsonData.obj("output", JsonData.obj("id", output), "percentages", percentages)));
    }
}
