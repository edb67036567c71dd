/*
 * Checks recipe and tag files that the JSON data provider writes for Oritech, Railcraft,
 * Integrated Dynamics, Energized Power and Mystical Agriculture, reading them through the `data`
 * field inherited from AllModsTest. Most checks compare the JSON as text, so field order and
 * number formats such as 1.0 or 0.85 are part of each expectation.
 */
package net.welsafen.atmcompat.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.DataRun;

class ATMCompatJsonDataProviderTest extends AllModsTest {
    @Test
    void oritechPulverizesOresAndForgesAllUraniumOres() {
        var ore = data.json("data/allthemodium/recipe/oritech/pulverizer/ore/allthemodium.json");
        // The recipe must carry exactly these two mod_loaded conditions, in this order.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:oritech"), DataRun.conditions(ore));
        // The ore recipe takes the ore tag and gives two raw pieces over 100 time units.
        assertEquals("[\"#c:ores/allthemodium\"]", ore.get("itemInputs").toString());
        assertEquals("[{\"count\":2,\"id\":\"allthemodium:raw_allthemodium\"}]", ore.get("itemResults").toString());
        assertEquals(100, ore.get("time").getAsInt());

        // The single input is an array of the five uranium ore items rather than a tag, so each of
        // the five is matched explicitly.
        var uranium = data.json("data/alltheores/recipe/oritech/fragment_forge/ore/uranium.json");
        assertEquals("[[\"alltheores:uranium_ore\",\"alltheores:deepslate_uranium_ore\",\"alltheores:nether_uranium_ore\","
                + "\"alltheores:end_uranium_ore\",\"alltheores:other_uranium_ore\"]]", uranium.get("itemInputs").toString());
        assertEquals(40, uranium.get("time").getAsInt());
    }

    @Test
    void railcraftCrushesSaltOre() {
        var salt = data.json("data/alltheores/recipe/railcraft/crusher/salt_ore.json");
        // The recipe must carry exactly these two mod_loaded conditions, in this order.
        assertEquals(List.of("mod_loaded:alltheores", "mod_loaded:railcraft"), DataRun.conditions(salt));
        assertEquals("#c:ores/salt", salt.get("ingredient").getAsString());
        // One guaranteed stack of 3 plus single dusts at 0.85 and 0.35, for an average of 3 + 0.85
        // + 0.35 = 4.2 salt dust per ore. The chance entries omit count.
        assertEquals("[{\"count\":3,\"probability\":1.0,\"result\":\"alltheores:salt_dust\"},"
                + "{\"probability\":0.85,\"result\":\"alltheores:salt_dust\"},"
                + "{\"probability\":0.35,\"result\":\"alltheores:salt_dust\"}]", salt.get("outputs").toString());
    }

    @Test
    void integratedDynamicsSqueezesIridium() {
        var iridium = data.json("data/alltheores/recipe/integrateddynamics/mechanical_squeezer/iridium.json");
        assertEquals(List.of("mod_loaded:alltheores", "mod_loaded:integrateddynamics"), DataRun.conditions(iridium));
        // A guaranteed 3 raw iridium plus two stacks of 2 at chance 0.5 each, for an average of 3
        // + 1 + 1 = 5 raw iridium.
        assertEquals("[{\"item\":{\"id\":\"alltheores:raw_iridium\",\"count\":3}},"
                + "{\"item\":{\"id\":\"alltheores:raw_iridium\",\"count\":2},\"chance\":0.5},"
                + "{\"item\":{\"id\":\"alltheores:raw_iridium\",\"count\":2},\"chance\":0.5}]", iridium.get("output_items").toString());
    }

    @Test
    void energizedPowerPulverizesEachFormOfTheMetals() {
        // The same checks run for each metal: the ore recipe gives the metal's raw item with two
        // percentages of 1.0.
        for (String metal : List.of("allthemodium", "vibranium", "unobtainium")) {
            var ore = data.json("data/allthemodium/recipe/energizedpower/pulverizer/ore/" + metal + ".json");
            assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:energizedpower"), DataRun.conditions(ore));
            assertEquals("energizedpower:pulverizer", ore.get("type").getAsString());
            assertEquals("{\"output\":{\"id\":\"allthemodium:raw_" + metal + "\"},\"percentages\":[1.0,1.0]}", ore.get("output").toString());
        }
        var raw = data.json("data/allthemodium/recipe/energizedpower/pulverizer/raw/vibranium.json");
        assertEquals("#c:raw_materials/vibranium", raw.get("ingredient").getAsString());
        // Raw vibranium gives dust with percentages 1.0 and 0.25.
        assertEquals("{\"output\":{\"id\":\"allthemodium:vibranium_dust\"},\"percentages\":[1.0,0.25]}", raw.get("output").toString());
        var dust = data.json("data/allthemodium/recipe/energizedpower/pulverizer/dust/unobtainium.json");
        // The dust recipe starts from the ingot tag and has a single percentage of 1.0.
        assertEquals("#c:ingots/unobtainium", dust.get("ingredient").getAsString());
        assertEquals("[1.0]", dust.getAsJsonObject("output").get("percentages").toString());
    }

    @Test
    void mysticalAgricultureToolTiersCannotMineTheMetals() {
        var tag = data.json("data/mysticalagriculture/tags/block/incorrect_for_inferium_tool.json");
        // The netherite tag comes first, then the three metal tool tags, each marked required
        // false.
        assertEquals("[{\"id\":\"#neoforge:needs_netherite_tool\",\"required\":false},"
                + "{\"id\":\"#c:needs_allthemodium_tool\",\"required\":false},"
                + "{\"id\":\"#c:needs_vibranium_tool\",\"required\":false},"
                + "{\"id\":\"#c:needs_unobtainium_tool\",\"required\":false}]", tag.get("values").toString());
        // Exactly four incorrect_for_ tag files are expected, and they are listed alphabetically,
        // so the comparison relies on data.list returning them in that order.
        assertEquals(List.of("incorrect_for_imperium_tool.json", "incorrect_for_inferium_tool.json",
                "incorrect_for_prudentium_tool.json", "incorrect_for_tertium_tool.json"),
                data.list("data/mysticalagriculture/tags/block").stream().filter(file -> file.startsWith("incorrect_for_")).toList());
    }
}
