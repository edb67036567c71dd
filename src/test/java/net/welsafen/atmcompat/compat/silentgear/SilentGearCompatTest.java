package net.welsafen.atmcompat.compat.silentgear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.DataRun;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

class SilentGearCompatTest extends AllModsTest {
    @Test
    void platesShineWithGreyItalicLoreResistFireAndAreInAllthemodiumTab() {
        var tab = ATMCreativeTabs.DEFAULT.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
        for (var plate : SilentGearItems.ITEMS.getEntries()) {
            var stack = new ItemStack(plate.get());
            assertEquals(true, stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
            assertEquals(List.of(Component.translatable("item.allthemodium.silent_plate.tooltip").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)),
                    stack.get(DataComponents.LORE).lines());
            assertEquals("minecraft:is_fire", stack.get(DataComponents.DAMAGE_RESISTANT).toString());
            assertTrue(tab.contains(plate.get()));
        }
        assertEquals(3, SilentGearItems.ITEMS.getEntries().size());
    }

    @Test
    void dataHasPlateRecipesMaterialsTraitsModelsAndNames() {
        var conditions = List.of("mod_loaded:allthemodium", "mod_loaded:silentgear");
        var recipe = data.json("data/allthemodium/recipe/silentgear/silent_vibranium_plate.json");
        assertEquals(conditions, DataRun.conditions(recipe));
        assertEquals("{\"P\":\"#c:plates/vibranium\",\"W\":\"#minecraft:wool\"}", recipe.get("key").toString());
        assertEquals("allthemodium:silent_vibranium_plate", recipe.getAsJsonObject("result").get("id").getAsString());

        var material = data.json("data/silentgear/silentgear_materials/allthemodium.json");
        assertEquals(conditions, DataRun.conditions(material));
        assertEquals("allthemodium:silent_allthemodium_plate", material.get("ingredient").getAsString());
        assertEquals("{\"durability\":5320,\"harvest_speed\":13.5,\"melee_damage\":7.0}", material.get("stats").toString());
        assertEquals("[{\"trait\":\"silentgear:advanced_flame_ward\",\"level\":1}]", material.get("traits").toString());
        assertEquals(2, data.json("data/silentgear/silentgear_materials/unobtainium.json").getAsJsonArray("traits").size());

        var trait = data.json("data/silentgear/silentgear_traits/advanced_aquatic.json");
        assertEquals(conditions, DataRun.conditions(trait));
        assertEquals("minecraft:water_breathing", trait.getAsJsonArray("effects").get(0).getAsJsonObject().get("effect").getAsString());
        assertEquals("silentgear:cure_effect", data.json("data/silentgear/silentgear_traits/cure_nausea.json")
                .getAsJsonArray("effects").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(4, data.list("data/silentgear/silentgear_traits").size());

        assertTrue(data.exists("assets/allthemodium/items/silent_unobtainium_plate.json"));
        var lang = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Silent Unobtainium Plate", lang.get("item.allthemodium.silent_unobtainium_plate").getAsString());
        assertEquals("Vibranium", lang.get("material.silentgear.vibranium").getAsString());
        assertEquals("Cure Nausea", lang.get("trait.silentgear.cure_nausea").getAsString());
    }
}
