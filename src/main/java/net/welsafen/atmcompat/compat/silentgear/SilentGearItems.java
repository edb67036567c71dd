/*
 * Declares three fire-resistant plate items under the Silent Gear compat namespace. silentPlate
 * gives each a forced enchantment glint and one grey italic lore line, translated from
 * PLATE_TOOLTIP.
 */
package net.welsafen.atmcompat.compat.silentgear;

import java.util.List;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SilentGearItems {
    /**
     * This field must stay above the item fields. Static fields initialise in textual order, and
     * each plate field calls registerItem on it.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(CompatModule.ALLTHEMODIUM_SILENTGEAR.namespace());

    /**
     * This is the translation key for the lore line. The language data uses the same constant, so
     * the key and its text stay matched if the namespace changes.
     */
    public static final String PLATE_TOOLTIP = "item." + CompatModule.ALLTHEMODIUM_SILENTGEAR.namespace() + ".silent_plate.tooltip";

    public static final DeferredItem<Item> SILENT_ALLTHEMODIUM_PLATE = ITEMS.registerItem(
            "silent_allthemodium_plate", Item::new, SilentGearItems::silentPlate);
    public static final DeferredItem<Item> SILENT_VIBRANIUM_PLATE = ITEMS.registerItem(
            "silent_vibranium_plate", Item::new, SilentGearItems::silentPlate);
    public static final DeferredItem<Item> SILENT_UNOBTAINIUM_PLATE = ITEMS.registerItem(
            "silent_unobtainium_plate", Item::new, SilentGearItems::silentPlate);

    private SilentGearItems() {
    }

    private static Item.Properties silentPlate(Item.Properties properties) {
        return properties
                .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
                .component(DataComponents.LORE, new ItemLore(List.of(
                        Component.translatable(PLATE_TOOLTIP).withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC))))
                .fireResistant();
    }
}
