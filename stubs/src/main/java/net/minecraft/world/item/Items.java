// Stand-in for net.minecraft.world.item.Items (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item LEATHER = register("leather");
    public static final Item STRING = register("string");
    public static final Item PAPER = register("paper");
    public static final Item BONE_BLOCK = register("bone_block");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item GOLD_NUGGET = register("gold_nugget");

    private Items() {
    }

    /** Loads the class, registering the game's items. */
    public static void bootstrap() {
    }

    /**
     * Every item gets empty properties, so none has Minecraft's components or durability.
     */
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
