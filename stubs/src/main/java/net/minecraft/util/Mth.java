// Stand-in for net.minecraft.util.Mth (Minecraft): only what ATM Compat calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float randomBetween(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    public static int randomBetweenInclusive(RandomSource random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
