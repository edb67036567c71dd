// Stand-in for net.minecraft.core.Direction (Minecraft): only what ATM Compat calls.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public enum Axis {
        X, Y, Z
    }
}
