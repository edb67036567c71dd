// Stand-in for net.minecraft.world.item.Item (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.JsonWritable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike, JsonWritable {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private final int maxDamage;

    public Item(Properties properties) {
        components = new LinkedHashMap<>(properties.components);
        maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDefault(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    /**
     * Read from a field here, not from the max-damage component as in Minecraft.
     */
    public int getMaxDamage() {
        return maxDamage;
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return new Holder.Reference<>(BuiltInRegistries.ITEM.getResourceKey(this)
                .orElseThrow(() -> new IllegalStateException("Unregistered item " + super.toString())), this);
    }

    /** The item's id, as recipes and models name it. */
    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(builtInRegistryHolder().key().identifier().toString());
    }

    @Override
    public String toString() {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private int maxDamage;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties fireResistant() {
            return component(DataComponents.DAMAGE_RESISTANT, Identifier.withDefaultNamespace("is_fire"));
        }

        /**
         * Only stores the number; in Minecraft, durability also sets the max-damage and damage
         * components and caps the stack at one.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
