/*
 * Supplies client data for the Silent Gear plates: the item holders to generate for, one flat item
 * model per registered plate, and English text. The text covers the plates, their tooltip, three
 * Silent Gear materials and four traits. items and itemModels walk the whole register, so a new
 * plate gets a model without edits here, but language names each plate by hand.
 */
package net.welsafen.atmcompat.compat.silentgear.datagen;

import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.silentgear.SilentGearItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class SilentGearAssets {
    private SilentGearAssets() {
    }

    public static Stream<? extends Holder<Item>> items() {
        return SilentGearItems.ITEMS.getEntries().stream();
    }

    public static void itemModels(ItemModelGenerators itemModels) {
        SilentGearItems.ITEMS.getEntries().forEach(item -> itemModels.generateFlatItem(item.get(), ModelTemplates.FLAT_ITEM));
    }

    public static void language(LanguageProvider lang) {
        lang.addItem(SilentGearItems.SILENT_ALLTHEMODIUM_PLATE, "Silent Allthemodium Plate");
        lang.addItem(SilentGearItems.SILENT_VIBRANIUM_PLATE, "Silent Vibranium Plate");
        lang.addItem(SilentGearItems.SILENT_UNOBTAINIUM_PLATE, "Silent Unobtainium Plate");
        // The text is keyed through PLATE_TOOLTIP, so it matches the lore line set in
        // SilentGearItems.
        lang.add(SilentGearItems.PLATE_TOOLTIP, "It's less... talkative now");

        // These keys are in the silentgear namespace, not the compat one. They name the three
        // metals as Silent Gear materials.
        lang.add("material.silentgear.allthemodium", "Allthemodium");
        lang.add("material.silentgear.vibranium", "Vibranium");
        lang.add("material.silentgear.unobtainium", "Unobtainium");

        // Each trait has a name key plus a .desc key that holds its description.
        lang.add("trait.silentgear.advanced_aquatic", "Advanced Aquatic");
        lang.add("trait.silentgear.advanced_aquatic.desc", "Advanced Aquatic gives waterbreathing without a full set");
        lang.add("trait.silentgear.advanced_flame_ward", "Advanced Flame Ward");
        lang.add("trait.silentgear.advanced_flame_ward.desc", "Gives fire resistance without a full set");
        lang.add("trait.silentgear.cure_levitation", "Cure Levitation");
        lang.add("trait.silentgear.cure_levitation.desc", "Removes levitation effect when equipped");
        lang.add("trait.silentgear.cure_nausea", "Cure Nausea");
        lang.add("trait.silentgear.cure_nausea.desc", "Removes nausea effect when equipped");
    }
}
