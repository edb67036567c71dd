// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft): only what ATM Compat calls.
package net.minecraft.world.level.biome;

public record Biome(float baseTemperature) {
    public float getBaseTemperature() {
        return baseTemperature;
    }
}
