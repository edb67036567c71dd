/*
 * Checks JsonData's helpers: building objects and arrays from plain values, putting a module's
 * load conditions ahead of an object, and collecting recipe files by path under the module's
 * namespace.
 */
package net.welsafen.atmcompat.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;

class JsonDataTest {
    @Test
    void conditionsComeFirstModuleThenExtraThenTheObject() {
        // obj takes alternating keys and values.
        var json = JsonData.withConditions(JsonData.obj("type", "x:y", "count", 2), CompatModule.ALLTHEORES_RAILCRAFT,
                new ModLoadedCondition("extra"));

        // The condition key comes first, ahead of the object's own keys in their original order.
        assertEquals(List.of("neoforge:conditions", "type", "count"), List.copyOf(json.keySet()));
        assertEquals("[{\"type\":\"neoforge:mod_loaded\",\"modid\":\"alltheores\"},"
                + "{\"type\":\"neoforge:mod_loaded\",\"modid\":\"railcraft\"},"
                + "{\"type\":\"neoforge:mod_loaded\",\"modid\":\"extra\"}]", json.get("neoforge:conditions").toString());
    }

    @Test
    void valuesBecomeJsonAndOneArrayNests() {
        // arr(arr(...)) receives one array element, so it nests; an Object[] passed straight to
        // the varargs becomes the argument list itself, so it stays flat.
        var json = JsonData.obj("id", Identifier.parse("c:gems"), "n", 1.5F, "flag", false, "list",
                JsonData.arr(JsonData.arr("a", "b")), "flat", JsonData.arr(new Object[] {"a", "b"}));

        assertEquals("{\"id\":\"c:gems\",\"n\":1.5,\"flag\":false,\"list\":[[\"a\",\"b\"]],\"flat\":[\"a\",\"b\"]}", json.toString());
    }

    @Test
    void recipeIsWrittenUnderTheModuleNamespaceOnce() {
        var data = new JsonData();
        data.recipe(CompatModule.ALLTHEORES_RAILCRAFT, "railcraft/crusher/salt_ore", JsonData.obj("type", "railcraft:crusher"));

        var recipe = data.files().get("data/alltheores/recipe/railcraft/crusher/salt_ore.json").getAsJsonObject();
        // Two conditions, one for each mod that ALLTHEORES_RAILCRAFT joins.
        assertEquals(2, recipe.getAsJsonArray("neoforge:conditions").size());
        assertEquals("railcraft:crusher", recipe.get("type").getAsString());
        // Writing the same path a second time throws instead of overwriting the first file.
        assertThrows(IllegalStateException.class, () -> data.recipe(CompatModule.ALLTHEORES_RAILCRAFT, "railcraft/crusher/salt_ore", JsonData.obj()));
    }
}
