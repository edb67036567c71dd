// Stand-in for net.minecraft.world.item.crafting.Recipe (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.util.JsonWritable;
import net.minecraft.world.level.Level;

/** A recipe; each kind writes its own recipe file. Only the kinds the game runs here match and assemble. */
public interface Recipe<I extends RecipeInput> extends JsonWritable {
    @Override
    JsonObject toJson();

    default boolean matches(I input, Level level) {
        return false;
    }

    record CommonInfo(boolean showNotification) {
        public void write(JsonObject json) {
            if (!showNotification) json.addProperty("show_notification", false);
        }
    }
}
