// Stand-in for net.minecraft.core.Direction (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

/**
 * Minecraft's Direction is an enum of the six faces; this stub has only Axis.
 */
public final class Direction {
    private Direction() {
    }

    public enum Axis {
        X, Y, Z
    }
}
