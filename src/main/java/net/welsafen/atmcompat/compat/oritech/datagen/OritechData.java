/*
 * Generates Oritech pulverizer and fragment forge recipe JSON that turns AllTheModium metals, and
 * AllTheOres uranium and alloys, into raw items, dust and nuggets. Both public entry points go
 * through recipe, which sets the recipe id, type and time, and through result, which builds each
 * output entry. No state is kept between calls.
 */
package net.welsafen.atmcompat.compat.oritech.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.AtmMetal;
import net.welsafen.atmcompat.compat.AtoMaterials;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

public final class OritechData {
    private static final int PULVERIZER_TIME = 100;
    private static final int FRAGMENT_FORGE_TIME = 40;
    private static final List<String> MACHINES = List.of("pulverizer", "fragment_forge");
    /**
     * Five uranium ore ids, one for each prefix joined in front of uranium_ore. Both machines'
     * uranium ore recipes share this one input array.
     */
    private static final JsonArray ATO_URANIUM_ORES = JsonData.arr(
            Stream.of("", "deepslate_", "nether_", "end_", "other_")
                    .map(prefix -> AtoMaterials.id(prefix + "uranium_ore"))
                    .toArray());

    private static final List<String> ATO_ALLOYS = List.of(
            "brass", "bronze", "constantan", "enderium", "invar", "lumium", "signalum");

    private OritechData() {
    }

    public static void allTheModium(JsonData data) {
        CompatModule module = CompatModule.ALLTHEMODIUM_ORITECH;
        // Each metal gets three recipes for each machine. A metal named m yields
        // oritech/pulverizer/ore/m, raw/m and dust/m, and the same three under fragment_forge.
        // Ores give 2 raw, raw materials give 1 dust plus 3 nuggets, and ingots give 1 dust.
        for (AtmMetal metal : AtmMetal.ALL) {
            for (String machine : MACHINES) {
                String raw = metal.raw().getId().toString();
                String dust = metal.dust().getId().toString();
                recipe(data, module, machine, "ore/" + metal.name(), metal.ores(),
                        JsonData.arr(result(raw, 2)));
                recipe(data, module, machine, "raw/" + metal.name(), metal.rawMaterials(),
                        JsonData.arr(result(dust, 1), result(metal.nugget().getId().toString(), 3)));
                recipe(data, module, machine, "dust/" + metal.name(), metal.ingots(),
                        JsonData.arr(result(dust, 1)));
            }
        }
    }

    public static void allTheOres(JsonData data) {
        CompatModule module = CompatModule.ALLTHEORES_ORITECH;
        String rawUranium = AtoMaterials.id("raw_uranium");
        recipe(data, module, "pulverizer", "ore/uranium", ATO_URANIUM_ORES,
                JsonData.arr(result(rawUranium, 2)));
        // This has the same name as the pulverizer recipe above, but the machine segment in the id
        // differs, so the ids stay distinct. The forge adds one small plutonium dust to the 2 raw
        // uranium.
        recipe(data, module, "fragment_forge", "ore/uranium", ATO_URANIUM_ORES,
                JsonData.arr(result(rawUranium, 2), result("oritech:small_plutonium_dust", 1)));
        for (String machine : MACHINES) {
            recipe(data, module, machine, "dust/uranium", "#c:ingots/uranium",
                    JsonData.arr(result(AtoMaterials.id("uranium_dust"), 1)));
            for (String alloy : ATO_ALLOYS) {
                recipe(data, module, machine, "dust/" + alloy, "#c:ingots/" + alloy,
                        JsonData.arr(result(AtoMaterials.id(alloy + "_dust"), 1)));
            }
        }
    }

    /**
     * Ids take the form oritech/<machine>/<name> and the type is oritech:<machine>. Any machine
     * other than pulverizer gets FRAGMENT_FORGE_TIME, so adding a machine to MACHINES gives it 40
     * unless this check changes.
     */
    private static void recipe(JsonData data, CompatModule module, String machine, String name, Object input, JsonArray results) {
        data.recipe(module, "oritech/" + machine + "/" + name, JsonData.obj(
                "type", "oritech:" + machine,
                "itemInputs", JsonData.arr(input),
                "itemResults", results,
                "time", machine.equals("pulverizer") ? PULVERIZER_TIME : FRAGMENT_FORGE_TIME));
    }

    /**
     * A count of 1 is left out, so result(x, 1) carries only the id, while result(x, 2) also
     * carries count 2.
     */
    private static JsonObject result(String item, int count) {
        return count == 1 ? JsonData.obj("id", item) : JsonData.obj("count", count, "id", item);
    }
}
