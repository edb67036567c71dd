// Stand-in for net.minecraft.advancements.AdvancementHolder (Minecraft): only what ATM Compat calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, JsonObject value) {
}
