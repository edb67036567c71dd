// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft): only what ATM Compat calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent PLAYER_BURP = sound("entity.player.burp");
    public static final SoundEvent MACE_SMASH_AIR = sound("item.mace.smash_air");
    public static final SoundEvent MACE_SMASH_GROUND = sound("item.mace.smash_ground");
    public static final SoundEvent MACE_SMASH_GROUND_HEAVY = sound("item.mace.smash_ground_heavy");

    private SoundEvents() {
    }

    /**
     * Not registered, unlike Minecraft's sound events, which go into the sound event registry.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
