// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft): only what ATM Compat calls.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();

    public RecipeManager recipeAccess() {
        return recipes;
    }
}
