// Stand-in for com.blakebr0.mysticalagriculture.registry.CropRegistry (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.registry;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** The crops the plugins register; each crop gets its essence and seeds items, as Mystical Agriculture makes them. */
public class CropRegistry implements ICropRegistry {
    private final List<CropTier> tiers = new ArrayList<>();
    private final List<Crop> crops = new ArrayList<>();

    @Override
    public void registerTier(CropTier tier) {
        if (tiers.stream().anyMatch(other -> other.getId().equals(tier.getId()))) {
            throw new IllegalStateException("Duplicate crop tier " + tier.getId());
        }
        tiers.add(tier);
    }

    @Override
    public void register(Crop crop) {
        if (!tiers.contains(crop.getTier())) {
            throw new IllegalStateException("Crop " + crop.getId() + " has an unregistered tier " + crop.getTier().getId());
        }
        crops.add(crop);
        for (String suffix : List.of("_essence", "_seeds")) {
            Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("mysticalagriculture", crop.getName() + suffix),
                    new Item(new Item.Properties()));
        }
    }

    public List<CropTier> getTiers() {
        return tiers;
    }

    public List<Crop> getCrops() {
        return crops;
    }
}
