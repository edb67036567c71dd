// Stand-in for net.minecraft.core.component.DataComponents (Minecraft): only what ATM Compat calls.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;

public final class DataComponents {
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = type("enchantment_glint_override");
    public static final DataComponentType<ItemLore> LORE = type("lore");
    public static final DataComponentType<Rarity> RARITY = type("rarity");
    /** The damage type tag the item resists. */
    public static final DataComponentType<Identifier> DAMAGE_RESISTANT = type("damage_resistant");

    private DataComponents() {
    }

    /**
     * Builds an unregistered type under the vanilla namespace, whereas Minecraft registers each
     * component type.
     */
    private static <T> DataComponentType<T> type(String name) {
        return new DataComponentType<>(Identifier.withDefaultNamespace(name));
    }
}
