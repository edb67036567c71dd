/*
 * Writes one data-map JSON for enchantment limits that caps minecraft:fire_aspect at max_level 0,
 * with that entry wrapped in conditions built from the ALLTHEMODIUM_HEPHAESTUS_TOOLS module.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;

public final class HephaestusEnchantments {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS;

    private HephaestusEnchantments() {
    }

    public static void build(JsonData data) {
        data.add("data/hephaestus_tools/data_maps/enchantment/enchantment_limits.json", JsonData.obj(
                "values", JsonData.obj(
                        "minecraft:fire_aspect", JsonData.withConditions(JsonData.obj(
                                "value", JsonData.obj("max_level", 0)
                        ), MODULE)
                )
        ));
    }
}
