// Stand-in for net.minecraft.network.protocol.Packet (Minecraft): only what ATM Compat calls.
package net.minecraft.network.protocol;

public interface Packet {
}
