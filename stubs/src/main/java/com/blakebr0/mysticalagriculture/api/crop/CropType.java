// Stand-in for com.blakebr0.mysticalagriculture.api.crop.CropType (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api.crop;

public enum CropType {
    RESOURCE
}
