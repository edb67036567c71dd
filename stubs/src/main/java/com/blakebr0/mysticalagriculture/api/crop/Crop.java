// Stand-in for com.blakebr0.mysticalagriculture.api.crop.Crop (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api.crop;

import com.blakebr0.mysticalagriculture.api.lib.LazyIngredient;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/** A resource crop: its tier, the material its seeds are made from, its colour and the block it must grow above. */
public class Crop {
    private final Identifier id;
    private final CropTier tier;
    private final CropType type;
    private final LazyIngredient craftingMaterial;
    private int color;
    private Supplier<? extends Block> cruxBlock = () -> null;

    public Crop(Identifier id, CropTier tier, CropType type, LazyIngredient craftingMaterial) {
        this.id = id;
        this.tier = tier;
        this.type = type;
        this.craftingMaterial = craftingMaterial;
    }

    public Crop setColor(int color) {
        this.color = color;
        return this;
    }

    public Crop setCruxBlock(Supplier<? extends Block> cruxBlock) {
        this.cruxBlock = cruxBlock;
        return this;
    }

    public Identifier getId() {
        return id;
    }

    public String getName() {
        return id.getPath();
    }

    public CropTier getTier() {
        return tier;
    }

    public LazyIngredient getCraftingMaterial() {
        return craftingMaterial;
    }

    public int getColor() {
        return color;
    }

    public Block getCruxBlock() {
        return cruxBlock.get();
    }
}
