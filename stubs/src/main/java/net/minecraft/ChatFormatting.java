// Stand-in for net.minecraft.ChatFormatting (Minecraft): only what ATM Compat calls.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    AQUA(true), GRAY(true), ITALIC(false);

    private final boolean color;

    ChatFormatting(boolean color) {
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
