// Stand-in for net.minecraft.network.chat.Component (Minecraft): only what ATM Compat calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent translatable(String key) {
        return new MutableComponent(key, List.of());
    }
}
