/*
 * Writes the Thaumaturge recipe JSON for the alloyed altar pieces into a shared JsonData. This
 * produces four arcane workbench recipes and one dust-trigger recipe, all in the Allthemodium
 * Thaumaturge module. Each workbench recipe names its research entry, a vis cost and a key built
 * mostly from the three alloy ingot tags. It is stored under
 * thaumaturge/arcane_workbench/<result>.
 */
package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

/** The alloyed altar, infusion stone and smeltery recipes that the alloyed research entries list. */
public final class ThaumaturgeAltarData {
    private static final CompatModule ATM = CompatModule.ALLTHEMODIUM_THAUMATURGE;
    /**
     * The full id of the alloyed arcane stone as a string. It serves both as a key item and as the
     * block of the dust-trigger recipe.
     */
    private static final String ALLOYED_ARCANE_STONE = ATM.id("alloyed_arcane_stone").toString();

    private ThaumaturgeAltarData() {
    }

    public static void allTheModium(JsonData data) {
        // Pattern " A ", "BSU" puts the vibranium-allthemodium alloy on top and the arcane stone
        // in the centre, flanked by the other two alloys. The cost is 25 vis.
        workbench(data, "alloyed_arcane_stone", ThaumaturgeResearch.ALLOYED_ALTAR, 25,
                alloys("S", ThaumaturgeData.thaumaturge("arcane_stone")), " A ", "BSU");
        // Unlike the other recipes, this one names a block, a catalyst and a result instead of a
        // crafting grid.
        data.recipe(ATM, "thaumaturge/dust_trigger/infusion_altar_alloyed", JsonData.obj(
                "type", "thaumaturge:dust_trigger",
                "block", ALLOYED_ARCANE_STONE,
                "catalyst", ThaumaturgeData.thaumaturge("salis_mundus"),
                "research", ThaumaturgeData.research(ThaumaturgeResearch.ALLOYED_ALTAR),
                "result", ThaumaturgeData.result(ATM.id("alloyed_infusion_pillar").toString())));
        workbench(data, "alloyed_pedestal", ThaumaturgeResearch.ALLOYED_ALTAR, 25,
                JsonData.obj("S", ALLOYED_ARCANE_STONE, "P", ThaumaturgeData.thaumaturge("arcane_pedestal")), "S", "P");
        // The key is built first so that a second extra item, the speed stone under P, can be
        // added beside the cost stone under C.
        JsonObject stones = alloys("C", ThaumaturgeData.thaumaturge("infusion_stone_cost"));
        stones.addProperty("P", ThaumaturgeData.thaumaturge("infusion_stone_speed"));
        // The space in "C P" leaves the bottom middle slot empty.
        workbench(data, "alloyed_infusion_stone", ThaumaturgeResearch.ALLOYED_INFUSION_STONE, 50, stones, "ABU", "C P");
        workbench(data, "alloyed_smeltery", ThaumaturgeResearch.ALLOYED_SMELTERY, 75,
                alloys("V", ThaumaturgeData.thaumaturge("essentia_smelter_void")), "ABU", "AVU", "ABU");
    }

    /** A key of the three alloy ingots, and one more item. */
    private static JsonObject alloys(String symbol, String item) {
        return JsonData.obj(
                "A", "#c:ingots/vibranium_allthemodium_alloy",
                "B", "#c:ingots/unobtainium_allthemodium_alloy",
                "U", "#c:ingots/unobtainium_vibranium_alloy",
                symbol, item);
    }

    /**
     * The vis cost is written as given, and the crystals array is always empty. The pattern rows
     * pass through unchanged, so every symbol in them needs an entry in key.
     */
    private static void workbench(JsonData data, String result, String research, int vis, JsonObject key, String... pattern) {
        data.recipe(ATM, "thaumaturge/arcane_workbench/" + result, JsonData.obj(
                "type", "thaumaturge:arcane_workbench_shaped",
                "crystals", new JsonArray(),
                "key", key,
                "pattern", JsonData.arr((Object[]) pattern),
                "research", ThaumaturgeData.research(research),
                "result", ThaumaturgeData.result(ATM.id(result).toString()),
                "vis", vis));
    }
}
