// Stand-in for com.blakebr0.mysticalagriculture.api.crop.CropTier (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api.crop;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** A crop tier: the farmland its crops grow best on and the essence its seeds are made with. */
public class CropTier {
    private final Identifier id;
    private final int value;
    private final int color;
    private final ChatFormatting textColor;
    private Supplier<? extends Block> farmland = () -> null;
    private Supplier<? extends Item> essence = () -> null;
    private boolean fertilizable = true;
    private boolean secondarySeedDrop = true;

    public CropTier(Identifier id, int value, int color, ChatFormatting textColor) {
        this.id = id;
        this.value = value;
        this.color = color;
        this.textColor = textColor;
    }

    public CropTier setFarmlandBlock(Supplier<? extends Block> farmland) {
        this.farmland = farmland;
        return this;
    }

    public CropTier setEssenceItem(Supplier<? extends Item> essence) {
        this.essence = essence;
        return this;
    }

    public CropTier setFertilizable(boolean fertilizable) {
        this.fertilizable = fertilizable;
        return this;
    }

    public CropTier setSecondarySeedDrop(boolean secondarySeedDrop) {
        this.secondarySeedDrop = secondarySeedDrop;
        return this;
    }

    public Identifier getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public Block getFarmland() {
        return farmland.get();
    }

    public Item getEssence() {
        return essence.get();
    }

    public boolean isFertilizable() {
        return fertilizable;
    }

    public boolean hasSecondarySeedDrop() {
        return secondarySeedDrop;
    }
}
