// Stand-in for net.minecraft.client.data.models.BlockModelGenerators (Minecraft): only what ATM Compat calls.
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
