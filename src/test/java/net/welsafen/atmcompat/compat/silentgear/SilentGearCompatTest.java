/*
 * Checks the Silent Gear compat. The first test checks that every registered plate stack has a
 * glint override, a single grey italic lore line and fire damage resistance, that each is listed
 * in the allthemodium tab, and that there are exactly three plates. The second test reads the
 * generated recipe, material, trait, model and lang files. Many of its JSON checks compare whole
 * serialized strings, so key order and number formatting in the generated output must match
 * exactly.
 */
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
        // The loop alone would pass on an empty register; the size check after it pins the count
        // at three.
        for (var plate : SilentGearItems.ITEMS.getEntries()) {
            var stack = new ItemStack(plate.get());
            // Comparing against true means a missing component fails as a mismatch instead of
            // unboxing null.
            assertEquals(true, stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
            // Component equality covers style as well as text, so both GRAY and ITALIC must be
            // present on the one lore line.
            assertEquals(List.of(Component.translatable("item.allthemodium.silent_plate.tooltip").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)),
                    stack.get(DataComponents.LORE).lines());
            assertEquals("minecraft:is_fire", stack.get(DataComponents.DAMAGE_RESISTANT).toString());
            assertTrue(tab.contains(plate.get()));
        }
        assertEquals(3, SilentGearItems.ITEMS.getEntries().size());
    }

    @Test
    void dataHasPlateRecipesMaterialsTraitsModelsAndNames() {
        // The recipe, the material and the trait below are all gated on the same two loaded mods.
        var conditions = List.of("mod_loaded:allthemodium", "mod_loaded:silentgear");
        var recipe = data.json("data/allthemodium/recipe/silentgear/silent_vibranium_plate.json");
        assertEquals(conditions, DataRun.conditions(recipe));
        // The string form fixes key order: P is the vibranium plates tag and W is the wool tag.
        assertEquals("{\"P\":\"#c:plates/vibranium\",\"W\":\"#minecraft:wool\"}", recipe.get("key").toString());
        assertEquals("allthemodium:silent_vibranium_plate", recipe.getAsJsonObject("result").get("id").getAsString());

        var material = data.json("data/silentgear/silentgear_materials/allthemodium.json");
        assertEquals(conditions, DataRun.conditions(material));
        // Type and parent are joined with a space so that one assertion checks both fields.
        assertEquals("silentgear:simple silentgear:empty", material.get("type").getAsString() + " " + material.get("parent").getAsString());
        assertEquals("{\"can_salvage\":true,\"categories\":[\"metal\"],\"gear_type_blacklist\":[],"
                + "\"ingredient\":{\"item\":\"allthemodium:silent_allthemodium_plate\"},\"part_substitutes\":{}}", material.get("crafting").toString());
        assertEquals("{\"color\":\"#FFFCFC3D\",\"main_texture_type\":\"HIGH_CONTRAST\",\"name\":{\"translate\":\"material.silentgear.allthemodium\"}}",
                material.get("display").toString());
        // Floats print with a fractional part, such as 7.0, while durability stays an integer, so
        // the generator must write them with those types.
        assertEquals("{\"silentgear:main\":{\"durability\":5320,\"harvest_speed\":13.5,\"attack_damage\":7.0,"
                + "\"traits\":[{\"level\":1,\"trait\":\"silentgear:advanced_flame_ward\"}]}}", material.get("properties").toString());
        // Unobtainium carries two traits, one more than allthemodium's single flame ward.
        assertEquals(2, data.json("data/silentgear/silentgear_materials/unobtainium.json").getAsJsonObject("properties")
                .getAsJsonObject("silentgear:main").getAsJsonArray("traits").size());

        var trait = data.json("data/silentgear/silentgear_traits/advanced_aquatic.json");
        assertEquals(conditions, DataRun.conditions(trait));
        // Gson keeps insertion order in keySet, so this fixes the field order of the written trait
        // file, with conditions first.
        assertEquals(List.of("neoforge:conditions", "conditions", "description", "effects", "max_level", "name"), List.copyOf(trait.keySet()));
        assertEquals("[{\"type\":\"silentgear:wielder_effect\",\"potion_effects\":{\"silentgear:armor\":[{\"type\":\"trait_level\","
                + "\"duration\":38,\"effect\":\"minecraft:water_breathing\",\"levels\":[1]}]}}]", trait.get("effects").toString());
        assertEquals("[{\"type\":\"silentgear:cancel_effects\",\"cleared_effects\":[\"minecraft:nausea\"]}]",
                data.json("data/silentgear/silentgear_traits/cure_nausea.json").get("effects").toString());
        // The trait directory must hold exactly four files, so an extra or missing trait is
        // caught.
        assertEquals(4, data.list("data/silentgear/silentgear_traits").size());

        assertTrue(data.exists("assets/allthemodium/items/silent_unobtainium_plate.json"));
        var lang = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Silent Unobtainium Plate", lang.get("item.allthemodium.silent_unobtainium_plate").getAsString());
        // The material name key is in the silentgear namespace but is still expected in the
        // allthemodium lang file.
        assertEquals("Vibranium", lang.get("material.silentgear.vibranium").getAsString());
        assertEquals("Cure Nausea", lang.get("trait.silentgear.cure_nausea").getAsString());
    }
}
