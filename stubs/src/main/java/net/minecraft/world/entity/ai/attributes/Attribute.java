// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
