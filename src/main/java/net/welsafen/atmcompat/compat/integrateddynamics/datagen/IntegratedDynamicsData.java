/*
 * Generates Integrated Dynamics squeezer and mechanical squeezer recipes that turn ore tags into
 * raw iridium, gems or dusts, all filed under the ALLTHEORES_INTEGRATEDDYNAMICS module. allTheOres
 * chooses the output item and its yields for each material and builds the weighted outputs with
 * output. squeeze then wraps those outputs in a recipe object with the shared duration and passes
 * it to data.recipe. Iridium is handled on its own with larger raw yields, and every other
 * material gets one recipe per machine.
 */
package net.welsafen.atmcompat.compat.integrateddynamics.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.welsafen.atmcompat.compat.AtoMaterials;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

public final class IntegratedDynamicsData {
    private static final CompatModule MODULE = CompatModule.ALLTHEORES_INTEGRATEDDYNAMICS;
    /**
     * Every squeezer recipe emitted here uses this same duration value.
     */
    private static final int DURATION = 40;

    private IntegratedDynamicsData() {}

    public static void allTheOres(JsonData data) {
        var rawIridium = AtoMaterials.id("raw_iridium");
        // Iridium yields more than the other ores: the basic squeezer gives 2 raw iridium for
        // certain plus 1 more at a 0.75 chance.
        squeeze(data, "squeezer", "iridium", "#c:ores/iridium", JsonData.arr(output(rawIridium, 2, 1.0), output(rawIridium, 1, 0.75)));
        squeeze(data, "mechanical_squeezer", "iridium", "#c:ores/iridium", JsonData.arr(output(rawIridium, 3, 1.0), output(rawIridium, 2, 0.5), output(rawIridium, 2, 0.5)));

        // GEMS is copied, so adding sulfur and salt extends only this local list and leaves
        // AtoMaterials.GEMS untouched.
        List<String> materials = new ArrayList<>(AtoMaterials.GEMS);
        materials.add("sulfur");
        materials.add("salt");
        for (var material : materials) {
            // Gems map to their own item and the extra materials map to dusts: "sulfur" is not in
            // GEMS, so it becomes id("sulfur_dust").
            var item = AtoMaterials.id(AtoMaterials.GEMS.contains(material) ? material : material + "_dust");
            squeeze(data, "squeezer", material, "#c:ores/" + material, JsonData.arr(output(item, 1, 1.0), output(item, 1, 0.75)));
            squeeze(data, "mechanical_squeezer", material, "#c:ores/" + material, JsonData.arr(output(item, 3, 1.0), output(item, 1, 0.5), output(item, 1, 0.5)));
        }
    }

    /**
     * Both the recipe path and the recipe type come from machine, e.g. "squeezer" gives path
     * integrateddynamics/squeezer/<name> and type integrateddynamics:squeezer.
     */
    private static void squeeze(JsonData data, String machine, String name, String input, JsonArray outputs) {
        data.recipe(MODULE, "integrateddynamics/" + machine + "/" + name, JsonData.obj(
                "type", "integrateddynamics:" + machine,
                "input_item", input,
                "output_items", outputs,
                "duration", DURATION));
    }

    /**
     * Defaults are left out of the JSON: output(x, 2, 1.0) gets a count but no chance, while
     * output(x, 1, 0.75) gets a chance but no count.
     */
    private static JsonObject output(String item, int count, double chance) {
        var stack = count == 1 ? JsonData.obj("id", item) : JsonData.obj("id", item, "count", count);
        return chance == 1.0 ? JsonData.obj("item", stack) : JsonData.obj("item", stack, "chance", chance);
    }
}
