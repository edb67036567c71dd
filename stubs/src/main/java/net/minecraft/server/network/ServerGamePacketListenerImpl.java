// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft): only what ATM Compat calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

/** A player's connection; it keeps what was sent. */
public class ServerGamePacketListenerImpl {
    public final List<Packet> sent = new ArrayList<>();

    /**
     * Only records the packet; Minecraft sends it to the client.
     */
    public void send(Packet packet) {
        sent.add(packet);
    }
}
