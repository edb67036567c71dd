/*
 * Gives English names to the magical soil block, the magical crop tier and three crops through a
 * language provider.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.mysticalagriculture.MysticalAgricultureBlocks;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class MagicalCropsAssets {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS;

    private MagicalCropsAssets() {}

    public static void language(LanguageProvider lang) {
        lang.add(MysticalAgricultureBlocks.MAGICAL_SOIL.get(), "Magical Soil");
        // Keys are built from the module namespace, following the patterns
        // cropTier.<namespace>.<name> and crop.<namespace>.<name>.
        lang.add("cropTier." + MODULE.namespace() + ".magical", "Magical");
        lang.add("crop." + MODULE.namespace() + ".allthemodium", "Allthemodium");
        lang.add("crop." + MODULE.namespace() + ".vibranium", "Vibranium");
        lang.add("crop." + MODULE.namespace() + ".unobtainium", "Unobtainium");
    }
}
