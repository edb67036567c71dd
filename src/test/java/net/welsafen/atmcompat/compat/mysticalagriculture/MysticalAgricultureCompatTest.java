/*
 * Checks the Mystical Agriculture compat against the running game and the generated data. It
 * checks that the magical soil block is registered with its item and is listed in the allthemodium
 * creative tab. It checks that the crop plugin adds one magical tier and three crops with the
 * expected tier, colour, material and crux values. It checks that the generated blockstates, item
 * models, load conditions, recipes, tags and names match fixed values. The second test then
 * narrows the loaded mod list and runs the plugin on a fresh registry, to show that nothing is
 * registered when mysticalagradditions is absent.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.registry.CropRegistry;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.DataRun;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

class MysticalAgricultureCompatTest extends AllModsTest {
    @Test
    void magicalSoilIsRegisteredAndInAllthemodiumTab() {
        var soil = BuiltInRegistries.BLOCK.getValue(Identifier.parse("allthemodium:magical_soil"));
        // Comparing the registry lookup with the deferred holder proves the id resolves to the
        // very block instance the compat registered.
        assertEquals(soil, MysticalAgricultureBlocks.MAGICAL_SOIL.get());
        assertEquals(soil.asItem(), BuiltInRegistries.ITEM.getValue(Identifier.parse("allthemodium:magical_soil")));
        // Stacks are mapped to their items, so stack count and components play no part in the
        // membership check.
        assertTrue(ATMCreativeTabs.DEFAULT.get().getDisplayItems().stream().map(ItemStack::getItem).toList().contains(soil.asItem()));
    }

    @Test
    void pluginRegistersTheMagicalTierAndCropsOnlyWithAgradditions() {
        // The magical tier is expected to be the only tier, or at least the first, so index 0 is
        // used.
        var tier = game.crops().getTiers().get(0);
        assertEquals(Identifier.parse("allthemodium:magical"), tier.getId());
        assertEquals(7, tier.getValue());
        assertEquals(BuiltInRegistries.BLOCK.getValue(Identifier.parse("mysticalagradditions:insanium_farmland")), tier.getFarmland());
        assertEquals(BuiltInRegistries.ITEM.getValue(Identifier.parse("mysticalagradditions:insanium_block")), tier.getEssence());
        assertFalse(tier.isFertilizable());
        assertFalse(tier.hasSecondarySeedDrop());
        // The order is checked as well as the contents, which is what lets index 1 below stand for
        // vibranium.
        assertEquals(List.of("allthemodium:allthemodium", "allthemodium:vibranium", "allthemodium:unobtainium"),
                game.crops().getCrops().stream().map(crop -> crop.getId().toString()).toList());
        Crop vibranium = game.crops().getCrops().get(1);
        assertEquals(0x26DB86, vibranium.getColor());
        assertEquals("c:storage_blocks/vibranium", vibranium.getCraftingMaterial().tag());
        assertEquals(MysticalAgricultureBlocks.MAGICAL_SOIL.get(), vibranium.getCruxBlock());
        // Registering a crop is expected to create its essence item under the mysticalagriculture
        // namespace, not allthemodium.
        assertTrue(BuiltInRegistries.ITEM.getOptional(Identifier.parse("mysticalagriculture:vibranium_essence")).isPresent());

        // Only allthemodium and mysticalagriculture count as loaded from here on, which leaves out
        // mysticalagradditions, whose farmland and essence the tier uses.
        ModList.setLoadedMods(List.of("allthemodium", "mysticalagriculture"));
        // A fresh registry keeps the crops already registered in the game from showing up in the
        // empty-result checks.
        var withoutAgradditions = new CropRegistry();
        new MagicalCropsPlugin().onRegisterCrops(withoutAgradditions);
        assertTrue(withoutAgradditions.getTiers().isEmpty());
        assertTrue(withoutAgradditions.getCrops().isEmpty());
    }

    @Test
    void magicalCropsDataCoversCropsSoilRecipesTagsAndNames() {
        // Age 7 is the final growth stage; its variant must point at the crop model in the
        // mysticalagriculture namespace.
        assertEquals("mysticalagriculture:block/unobtainium_crop", data.json("assets/mysticalagriculture/blockstates/unobtainium_crop.json")
                .getAsJsonObject("variants").getAsJsonObject("age=7").get("model").getAsString());
        // The first tint of the essence model carries the allthemodium crop colour as an integer,
        // 0xFCFC3D.
        assertEquals(0xFCFC3D, data.json("assets/mysticalagriculture/items/allthemodium_essence.json")
                .getAsJsonObject("model").getAsJsonArray("tints").get(0).getAsJsonObject().get("value").getAsInt());
        // DataRun.conditions gives the mod_loaded conditions in order; the agritechevolved seed
        // recipe needs a fourth mod beyond the three the loot table needs.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:mysticalagriculture", "mod_loaded:mysticalagradditions",
                "mod_loaded:agritechevolved"), DataRun.conditions(data.json("data/allthemodium/recipe/agritechevolved/crop/vibranium_seeds.json")));
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:mysticalagriculture", "mod_loaded:mysticalagradditions"),
                DataRun.conditions(data.json("data/allthemodium/loot_table/blocks/magical_soil.json")));
        assertTrue(data.exists("data/allthemodium/recipe/mysticalagriculture/magical_soil_infusion.json"));

        var nugget = data.json("data/allthemodium/recipe/mysticalagriculture/unobtainium_nugget.json");
        // Key E in the shaped pattern must be the unobtainium essence, so the recipe turns essence
        // into nuggets.
        assertEquals("mysticalagriculture:unobtainium_essence", nugget.getAsJsonObject("key").get("E").getAsString());
        assertEquals("allthemodium:unobtainium_nugget", nugget.getAsJsonObject("result").get("id").getAsString());
        // Three entries in the essences tag, one for each registered crop.
        assertEquals(3, data.json("data/mysticalagriculture/tags/item/essences.json").getAsJsonArray("values").size());

        var lang = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Magical Soil", lang.get("block.allthemodium.magical_soil").getAsString());
        assertEquals("Magical", lang.get("cropTier.allthemodium.magical").getAsString());
        assertEquals("Vibranium", lang.get("crop.allthemodium.vibranium").getAsString());
    }
}
