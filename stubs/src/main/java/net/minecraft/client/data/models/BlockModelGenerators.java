// Stand-in for net.minecraft.client.data.models.BlockModelGenerators (Minecraft): only what ATM Compat calls (nothing yet).
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
