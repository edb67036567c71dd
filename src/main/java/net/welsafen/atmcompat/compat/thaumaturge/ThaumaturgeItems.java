package net.welsafen.atmcompat.compat.thaumaturge;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ThaumaturgeItems {
    /** Each module's items, in its own namespace. */
    public static final Map<CompatModule, DeferredRegister.Items> ITEMS = new EnumMap<>(Map.of(
            CompatModule.ALLTHEMODIUM_THAUMATURGE, DeferredRegister.createItems(CompatModule.ALLTHEMODIUM_THAUMATURGE.namespace()),
            CompatModule.ALLTHEORES_THAUMATURGE, DeferredRegister.createItems(CompatModule.ALLTHEORES_THAUMATURGE.namespace())));

    public static final Map<ThaumaturgeClusters.Cluster, DeferredItem<Item>> CLUSTERS = new LinkedHashMap<>();

    static {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.ALL) {
            CLUSTERS.put(cluster, ITEMS.get(cluster.module()).registerSimpleItem(cluster.itemName()));
        }
    }

    private ThaumaturgeItems() {
    }
}
