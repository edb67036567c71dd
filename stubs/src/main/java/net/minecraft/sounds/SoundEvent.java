// Stand-in for net.minecraft.sounds.SoundEvent (Minecraft): only what ATM Compat calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
