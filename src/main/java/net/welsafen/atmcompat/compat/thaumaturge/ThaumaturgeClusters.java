/*
 * Lists the cluster items, tying each metal to the compat module that registers it, and derives
 * their item and ingot ids. Three metals belong to the Allthemodium Thaumaturge module and seven
 * to the Alltheores one.
 */
package net.welsafen.atmcompat.compat.thaumaturge;

import java.util.List;
import java.util.stream.Stream;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.resources.Identifier;

/** The native clusters that ore purification makes, each smelting into two ingots of its metal. */
public final class ThaumaturgeClusters {
    public static final List<Cluster> ALL = Stream.concat(
            Stream.of("allthemodium", "vibranium", "unobtainium")
                    .map(metal -> new Cluster(CompatModule.ALLTHEMODIUM_THAUMATURGE, metal)),
            Stream.of("aluminum", "iridium", "nickel", "osmium", "platinum", "uranium", "zinc")
                    .map(metal -> new Cluster(CompatModule.ALLTHEORES_THAUMATURGE, metal)))
            .toList();

    private ThaumaturgeClusters() {
    }

    /**
     * The filter keeps the order of ALL. A module with no clusters gets an empty list.
     */
    public static List<Cluster> of(CompatModule module) {
        return ALL.stream().filter(cluster -> cluster.module() == module).toList();
    }

    public record Cluster(CompatModule module, String metal) {
        public String itemName() {
            // Example: metal "zinc" gives the item cluster_zinc and the ingot zinc_ingot, both in
            // the cluster's module namespace.
            return "cluster_" + metal;
        }

        public Identifier id() {
            return module.id(itemName());
        }

        public Identifier ingot() {
            return module.id(metal + "_ingot");
        }
    }
}
