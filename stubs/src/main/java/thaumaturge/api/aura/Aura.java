// Stand-in for Thaumaturge's aura (Thaumaturge): only what ATM Compat calls.
package thaumaturge.api.aura;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * The magic that a place holds: its vis, the vis it settles back to, and the flux that pollutes it. A stand-in world
 * is small, so one aura covers all of it, as one biome does.
 */
public final class Aura {
    private static final Map<Level, Aura> AURAS = new WeakHashMap<>();

    public float vis;
    public float baseVis;
    public float flux;

    /** The aura where the given position stands. */
    public static Aura at(Level level, BlockPos pos) {
        return AURAS.computeIfAbsent(level, world -> new Aura());
    }

    /** Takes up to the amount of vis, never more than the aura holds; returns what was taken. */
    public float drainVis(float amount) {
        float drained = Math.max(0, Math.min(amount, vis));
        vis -= drained;
        return drained;
    }

    public void addFlux(float amount) {
        flux += amount;
    }
}
