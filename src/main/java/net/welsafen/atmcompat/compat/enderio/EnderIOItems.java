/*
 * Declares the compat item register under the compat module's namespace and the six items it
 * holds: three plain grinding balls and three capacitors of rising tier. All capacitors come from
 * one helper that attaches capacitor data and an optional forced glint. The register only takes
 * effect once EnderIOCompat.init attaches it to the mod bus, which also places every entry into
 * Ender IO's creative tab.
 */
package net.welsafen.atmcompat.compat.enderio;

import com.enderio.enderio.api.capacitor.CapacitorData;
import com.enderio.enderio.content.capacitors.CapacitorItem;
import com.enderio.enderio.init.EIODataComponents;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EnderIOItems {
    /**
     * Item ids take the form namespace:name, with the namespace taken from the compat module, for
     * example namespace:vibranium_grinding_ball.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(CompatModule.ALLTHEMODIUM_ENDERIO.namespace());

    public static final DeferredItem<Item> ALLTHEMODIUM_GRINDING_BALL = ITEMS.registerSimpleItem("allthemodium_grinding_ball");
    public static final DeferredItem<Item> VIBRANIUM_GRINDING_BALL = ITEMS.registerSimpleItem("vibranium_grinding_ball");
    public static final DeferredItem<Item> UNOBTAINIUM_GRINDING_BALL = ITEMS.registerSimpleItem("unobtainium_grinding_ball");
    /**
     * The float is the capacitor's base value, stored as capacitor data; the tiers go 4, 5 and 6.
     * Only the unobtainium tier gets a forced glint.
     */
    public static final DeferredItem<CapacitorItem> ALLTHEMODIUM_CAPACITOR = capacitor("allthemodium_capacitor", 4.0F, Rarity.RARE, false);
    public static final DeferredItem<CapacitorItem> VIBRANIUM_CAPACITOR = capacitor("vibranium_capacitor", 5.0F, Rarity.EPIC, false);
    public static final DeferredItem<CapacitorItem> UNOBTAINIUM_CAPACITOR = capacitor("unobtainium_capacitor", 6.0F, Rarity.EPIC, true);

    private EnderIOItems() {}

    /**
     * The properties are built inside a supplier, so the rarity and capacitor data component are
     * attached when the register creates the item, not when this class loads.
     */
    private static DeferredItem<CapacitorItem> capacitor(String name, float baseValue, Rarity rarity, boolean glint) {
        return ITEMS.registerItem(name, CapacitorItem::new, () -> {
            Item.Properties properties = new Item.Properties()
                    .rarity(rarity)
                    .component(EIODataComponents.CAPACITOR_DATA, CapacitorData.simple(baseValue));
            // The glint override is set only when glint is true. Otherwise the component is left
            // off and the item keeps the normal glint rules.
            if (glint) properties.component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
            return properties;
        });
    }
}
