// Stand-in for net.minecraft.client.data.models.model.ModelTemplate (Minecraft): only what ATM Compat calls.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

/** A parent model whose one texture the generated model fills in. */
public record ModelTemplate(Identifier parent, String textureSlot) {
    public JsonObject create(Identifier texture) {
        JsonObject textures = new JsonObject();
        textures.addProperty(textureSlot, texture.toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent.toString());
        model.add("textures", textures);
        return model;
    }
}
