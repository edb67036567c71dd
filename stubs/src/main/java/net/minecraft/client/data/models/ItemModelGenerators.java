// Stand-in for net.minecraft.client.data.models.ItemModelGenerators (Minecraft): only what ATM Compat calls.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<Item, JsonObject> itemModelOutput;
    private final BiConsumer<Identifier, JsonObject> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, JsonObject> itemModelOutput, BiConsumer<Identifier, JsonObject> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    /** A model showing the item's own texture, and the client item file that uses it. */
    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier model = item.builtInRegistryHolder().key().identifier().withPrefix("item/");
        modelOutput.accept(model, template.create(model));
        JsonObject reference = new JsonObject();
        reference.addProperty("type", "minecraft:model");
        reference.addProperty("model", model.toString());
        JsonObject clientItem = new JsonObject();
        clientItem.add("model", reference);
        itemModelOutput.accept(item, clientItem);
    }
}
