// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft): only what ATM Compat calls.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.util.JsonWritable;

/** A translated text and its formatting. */
public record MutableComponent(String key, List<ChatFormatting> style) implements Component, JsonWritable {
    /**
     * Returns a copy and leaves this one unchanged, unlike Minecraft, whose withStyle alters the
     * component itself.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        List<ChatFormatting> styled = new ArrayList<>(style);
        styled.addAll(List.of(formats));
        return new MutableComponent(key, List.copyOf(styled));
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("translate", key);
        style.forEach(format -> {
            if (format.isColor()) json.addProperty("color", format.getName());
            else json.addProperty(format.getName(), true);
        });
        return json;
    }
}
