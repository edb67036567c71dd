// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft): only what ATM Compat calls.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public boolean spawnExtraParticlesOnFall;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void setSpawnExtraParticlesOnFall(boolean spawnExtraParticlesOnFall) {
        this.spawnExtraParticlesOnFall = spawnExtraParticlesOnFall;
    }
}
