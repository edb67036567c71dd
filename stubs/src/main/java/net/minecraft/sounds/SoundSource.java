// Stand-in for net.minecraft.sounds.SoundSource (Minecraft): only what ATM Compat calls.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
