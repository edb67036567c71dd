// Stand-in for net.minecraft.world.item.component.ItemLore (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines) {
}
