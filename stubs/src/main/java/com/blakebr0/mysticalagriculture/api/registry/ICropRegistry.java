// Stand-in for com.blakebr0.mysticalagriculture.api.registry.ICropRegistry (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api.registry;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;

public interface ICropRegistry {
    void registerTier(CropTier tier);

    void register(Crop crop);
}
