/*
 * Declares the three magical crops as name and hex-colour pairs; datagen loops over CROPS to emit
 * each crop's assets, planter recipe and tags.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture;

import java.util.List;

public final class MagicalCrops {
    public static final List<MagicalCrop> CROPS = List.of(
            new MagicalCrop("allthemodium", 0xFCFC3D),
            new MagicalCrop("vibranium", 0x26DB86),
            new MagicalCrop("unobtainium", 0xCE51E0));

    private MagicalCrops() {}

    public record MagicalCrop(String name, int color) {}
}
