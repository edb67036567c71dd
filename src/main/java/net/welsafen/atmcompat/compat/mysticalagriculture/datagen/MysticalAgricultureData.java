/*
 * Adds block tag entries to mysticalagriculture's incorrect_for_<tier>_tool tags for four lower
 * tiers. Each tag references the netherite and allthemodium-family tool-requirement tags, so tools
 * of those tiers are treated as incorrect for such blocks.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture.datagen;

import com.google.gson.JsonArray;

import java.util.List;

import net.welsafen.atmcompat.compat.JsonData;

public final class MysticalAgricultureData {
    /**
     * One tag file is written per tier, giving four files in all.
     */
    private static final List<String> RESTRICTED_TIERS = List.of("inferium", "prudentium", "tertium", "imperium");
    private static final List<String> BLOCKED = List.of(
            "neoforge:needs_netherite_tool",
            "c:needs_allthemodium_tool",
            "c:needs_vibranium_tool",
            "c:needs_unobtainium_tool");

    private MysticalAgricultureData() {}

    public static void allTheModium(JsonData data) {
        for (var tier : RESTRICTED_TIERS) {
            var values = new JsonArray();
            // The "#" prefix makes each entry a tag reference, and required set to false skips
            // tags that don't exist. A fresh array is built for each tier.
            BLOCKED.forEach(value -> values.add(JsonData.obj("id", "#" + value, "required", false)));
            data.add("data/mysticalagriculture/tags/block/incorrect_for_" + tier + "_tool.json",
                    JsonData.obj("values", values));
        }
    }
}
