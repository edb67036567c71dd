package net.welsafen.atmcompat.compat.thaumaturge;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.welsafen.atmcompat.compat.AtmMetal;
import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ThaumaturgeItems {
    private static final CompatModule ATM = CompatModule.ALLTHEMODIUM_THAUMATURGE;

    /** Each module's items, in its own namespace. */
    public static final Map<CompatModule, DeferredRegister.Items> ITEMS = new EnumMap<>(Map.of(
            CompatModule.ALLTHEMODIUM_THAUMATURGE, DeferredRegister.createItems(CompatModule.ALLTHEMODIUM_THAUMATURGE.namespace()),
            CompatModule.ALLTHEORES_THAUMATURGE, DeferredRegister.createItems(CompatModule.ALLTHEORES_THAUMATURGE.namespace())));

    /**
     * Only the Allthemodium namespace has blocks.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ATM.namespace());

    /**
     * Insertion order follows ThaumaturgeClusters.ALL, because the static block below fills the
     * map in that order.
     */
    public static final Map<ThaumaturgeClusters.Cluster, DeferredItem<Item>> CLUSTERS = new LinkedHashMap<>();

    /** Each Allthemodium metal's wand caps: inert, then charged. */
    public static final Map<String, List<DeferredItem<Item>>> CAPS = new LinkedHashMap<>();

    /** Each wood's wand rod and staff core. */
    public static final Map<ThaumaturgeWoods.Wood, List<DeferredItem<Item>>> WOOD_PARTS = new LinkedHashMap<>();

    /** The alloyed altar pieces, placed in the world; each has a block item. */
    public static final List<DeferredBlock<Block>> ALTAR = new ArrayList<>();

    static {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.ALL) {
            // Each cluster goes into the item register of its own module, looked up by the
            // cluster's module key.
            CLUSTERS.put(cluster, ITEMS.get(cluster.module()).registerSimpleItem(cluster.itemName()));
        }
        DeferredRegister.Items items = ITEMS.get(ATM);
        for (AtmMetal metal : AtmMetal.ALL) {
            // Index 0 is the inert cap and index 1 the charged cap. ThaumaturgeAssets reads the
            // caps by these indexes when naming them.
            CAPS.put(metal.name(), List.of(items.registerSimpleItem("wand_cap_" + metal.name() + "_inert"),
                    items.registerSimpleItem("wand_cap_" + metal.name())));
        }
        for (ThaumaturgeWoods.Wood wood : ThaumaturgeWoods.ALL) {
            // The rod comes first and the staff core second, the order ThaumaturgeAssets reads by
            // index.
            WOOD_PARTS.put(wood, List.of(items.registerSimpleItem(wood.rodItem()), items.registerSimpleItem(wood.staffItem())));
        }
        for (String piece : List.of("alloyed_arcane_stone", "alloyed_infusion_pillar", "alloyed_pedestal",
                "alloyed_infusion_stone", "alloyed_smeltery")) {
            // All five pieces share the same settings: hardness 2.0, blast resistance 6.0 and
            // stone sounds.
            DeferredBlock<Block> block = BLOCKS.registerBlock(piece, Block::new, p -> p.strength(2.0f, 6.0f).sound(SoundType.STONE));
            ALTAR.add(block);
            // The block item goes into the Allthemodium item register, so it is registered only
            // when that module is active, as the block is.
            items.registerSimpleBlockItem(block);
        }
    }

    private ThaumaturgeItems() {
    }
}
