/*
 * Starts a game with every joined mod except Thaumaturge and adds an extra pack of another mod's
 * Hephaestus material files. It then checks what the data run writes for Hephaestus Tools:
 * materials and tiers, traits and tags, part and upgrade recipes, models and names. Thaumaturge
 * content must stay out of that run. Two tests make runs of their own into separate temporary
 * folders: one with all mods loaded, one with extra items registered. This leaves the shared run
 * in output as it was.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.welsafen.atmcompat.DataRun;
import net.welsafen.atmcompat.example.ATMCompatExample;
import net.welsafen.atmcompat.datagen.ATMCompatJsonDataProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModList;

/** Hephaestus Tools data, in a pack without Thaumaturge. */
class HephaestusDataTest {
    private static final String MATERIALS = "data/hephaestus_tools/hephaestus_tools/materials/";
    private static final String RECIPES = "data/allthemodium/recipe/hephaestus_tools/";
    /**
     * Leaving Thaumaturge out makes the three modules that join it inactive.
     */
    private static final List<String> MODS = ATMCompatExample.JOINED_MODS.stream().filter(mod -> !mod.equals("thaumaturge")).toList();

    @TempDir
    static Path existing;
    @TempDir
    static Path output;
    static ATMCompatExample game;
    static DataRun data;

    @BeforeAll
    static void start() throws IOException {
        // Another mod's materials, handed to the data run as an existing pack: iron carries its
        // own condition and a trait, while cobalt has neither.
        Path materials = Files.createDirectories(existing.resolve("data/othermod/hephaestus_tools/materials"));
        Files.writeString(materials.resolve("iron.json"), "{\"neoforge:conditions\":[{\"type\":\"neoforge:mod_loaded\",\"modid\":\"othermod\"}],"
                + "\"id\":\"othermod:iron\",\"head_stats\":{\"durability\":1,\"trait\":\"othermod:rusty\"}}");
        Files.writeString(materials.resolve("cobalt.json"), "{\"id\":\"othermod:cobalt\",\"head_stats\":{\"durability\":1}}");
        game = ATMCompatExample.start(MODS);
        // The run gets the pack so that existing materials can be rewritten, as the iron checks
        // below expect.
        data = DataRun.of(game, output, existing);
    }

    @BeforeEach
    void loadTheMods() {
        // Restores the loaded mods, since one test below switches to all mods for a second
        // provider run.
        ModList.setLoadedMods(MODS);
    }

    @Test
    void materialsAreBalancedWithTraitsAndMappedExistingOnesRewritten() {
        // Leather is a Hephaestus material, so it is written under the hephaestus_tools namespace
        // with this module's two conditions.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:hephaestus_tools"),
                DataRun.conditions(data.json(MATERIALS + "leather.json")));
        assertTrue(data.exists(MATERIALS + "string.json"));
        assertTrue(data.exists("data/allthemodium/hephaestus_tools/materials/paper.json"));
        // Prismarine gets a third condition that never holds, so its file is written but never
        // loads.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:hephaestus_tools", "never"),
                DataRun.conditions(data.json(MATERIALS + "prismarine.json")));
        // The meat material, in yet another namespace, loads only while the c:ingots/meat tag has
        // entries.
        assertEquals("{\"type\":\"neoforge:not\",\"value\":{\"type\":\"neoforge:tag_empty\",\"tag\":\"c:ingots/meat\"}}",
                data.json("data/hephaestusmetalworks/hephaestus_tools/materials/meat.json").getAsJsonArray("neoforge:conditions").get(2).toString());

        var vibranium = data.json("data/allthemodium/hephaestus_tools/materials/vibranium.json");
        var head = vibranium.getAsJsonObject("head_stats");
        // Vibranium's head durability is 6280 and its binding durability is 1255, with a tier file
        // of its own.
        assertEquals(6280, head.get("durability").getAsInt());
        assertEquals("allthemodium:vibranium", head.get("tier").getAsString());
        // Traits keep the order they were written in, with Hephaestus traits and an Allthemodium
        // trait mixed.
        assertEquals("[{\"id\":\"hephaestus_tools:shock\"},{\"id\":\"allthemodium:sharp\"},{\"id\":\"hephaestus_tools:pierce\"},"
                + "{\"id\":\"hephaestus_tools:unbreakable\"}]", head.get("traits").toString());
        assertEquals(1255, vibranium.getAsJsonObject("binding_stats").get("durability").getAsInt());
        var tier = data.json("data/allthemodium/hephaestus_tools/tiers/vibranium.json");
        assertEquals(6, tier.get("mining_level").getAsInt());
        assertEquals("allthemodium:incorrect_for_vibranium_tool", tier.get("incorrect_for").getAsString());
        // Tainted goo needs Thaumaturge, so this run leaves it out.
        assertFalse(data.exists("data/allthemodium/hephaestus_tools/materials/tainted_goo.json"));

        var iron = data.json("data/othermod/hephaestus_tools/materials/iron.json");
        // The rewritten iron keeps its own condition, placed after this module's two.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:hephaestus_tools", "mod_loaded:othermod"), DataRun.conditions(iron));
        // Its head stats are replaced whole: the othermod trait is gone and a Hephaestus trait
        // takes its place.
        assertEquals("{\"durability\":250,\"mining_speed\":6.0,\"attack_damage\":2.0,\"tier\":\"hephaestus_tools:iron\","
                + "\"traits\":[{\"id\":\"hephaestus_tools:magnetic\"}]}", iron.get("head_stats").toString());
        // Cobalt is not written at all, so an existing material with no replacement is left to its
        // own pack.
        assertFalse(data.exists("data/othermod/hephaestus_tools/materials/cobalt.json"));
    }

    @Test
    void traitsAreOwnAndBuiltInAndThaumaturgeOnesOnlyWithThaumaturge(@TempDir Path withThaumaturge) {
        var prionic = data.json("data/allthemodium/hephaestus_tools/traits/prionic.json");
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:hephaestus_tools"), DataRun.conditions(prionic));
        // Prionic has two levels; false is written with max_level 1 and no effects key at all.
        assertEquals(2, prionic.get("max_level").getAsInt());
        var bare = data.json("data/allthemodium/hephaestus_tools/traits/false.json");
        assertEquals(1, bare.get("max_level").getAsInt());
        assertFalse(bare.has("effects"));
        // Lacerating adds a third condition on Apothic Attributes.
        assertEquals("mod_loaded:apothic_attributes",
                DataRun.conditions(data.json("data/allthemodium/hephaestus_tools/traits/lacerating.json")).get(2));
        // Dense is written under Hephaestus's own namespace.
        assertTrue(data.exists("data/hephaestus_tools/hephaestus_tools/traits/dense.json"));
        // Vis attuned depends on Thaumaturge and is absent from this run.
        assertFalse(data.exists("data/allthemodium/hephaestus_tools/traits/vis_attuned.json"));
        assertTrue(data.json("data/allthemodium/tags/entity_type/meaty.json").get("values").toString().contains("minecraft:hoglin"));
        assertTrue(data.json("data/allthemodium/tags/block/midas_convertible.json").get("values").toString().contains("#c:ores"));

        // Switches to all mods for a second run; the BeforeEach hook restores MODS before the next
        // test.
        ModList.setLoadedMods(ATMCompatExample.JOINED_MODS);
        // Runs the provider directly, with an empty resource manager so that no existing pack is
        // read, into a folder of its own.
        new ATMCompatJsonDataProvider(new PackOutput(withThaumaturge), new ResourceManager(List.of(), PackType.SERVER_DATA))
                .run(new CachedOutput()).join();
        var files = new DataRun(withThaumaturge);
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:hephaestus_tools", "mod_loaded:thaumaturge"),
                DataRun.conditions(files.json("data/allthemodium/hephaestus_tools/traits/fluxing.json")));
        assertTrue(files.exists("data/allthemodium/hephaestus_tools/materials/tainted_goo.json"));
    }

    @Test
    void recipesMakeItemsPartsAndUpgradesWithOptionalFlintAndGooParts(@TempDir Path withBoth) {
        assertEquals("{\"L\":\"minecraft:leather\",\"S\":\"minecraft:string\"}",
                data.json(RECIPES + "bundled_leather.json").get("key").toString());
        // Part recipes per material: 15 for bone, 5 for leather, 3 for string and 5 for paper.
        assertEquals(List.of(15, 5, 3, 5), List.of("bone", "leather", "string", "paper").stream()
                .map(material -> data.list(RECIPES + material).size()).toList());
        var bone = data.json(RECIPES + "bone/tool_binding.json");
        // Bone parts are made from bone blocks and stamped with the bone material component.
        assertEquals("minecraft:bone_block", bone.get("ingredient").getAsString());
        assertEquals("hephaestus_tools:bone", bone.getAsJsonObject("result").getAsJsonObject("components")
                .get("hephaestus_tools:part_material").getAsString());
        assertTrue(data.exists("data/allthemodium/advancement/recipes/tools/hephaestus_tools/bone/tool_binding.json"));

        // Each metal upgrades the one below it: netherite parts to allthemodium, allthemodium to
        // vibranium, vibranium to unobtainium.
        String[][] upgrades = {{"allthemodium", "hephaestus_tools:netherite"}, {"vibranium", "allthemodium:allthemodium"},
                {"unobtainium", "allthemodium:vibranium"}};
        for (String[] upgrade : upgrades) {
            // Sixteen upgrade recipes per metal, each using that metal's own smithing template.
            assertEquals(16, data.list(RECIPES + upgrade[0]).size());
            var bowstring = data.json(RECIPES + upgrade[0] + "/bowstring.json");
            assertEquals("allthemodium:" + upgrade[0] + "_upgrade_smithing_template", bowstring.get("template").getAsString());
            assertEquals(upgrade[1], bowstring.getAsJsonObject("base").getAsJsonObject("components").get("hephaestus_tools:part_material").getAsString());
            assertEquals("allthemodium:" + upgrade[0], bowstring.getAsJsonObject("result").getAsJsonObject("components")
                    .get("hephaestus_tools:part_material").getAsString());
        }
        // While their items are not registered, flint and tainted goo get no part recipes.
        assertEquals(List.of(), data.list(RECIPES + "flint"));
        assertEquals(List.of(), data.list(RECIPES + "tainted_goo"));

        // Registering the items is enough: a fresh data run then writes the flint and goo recipes,
        // even though Thaumaturge stays out of the loaded mods.
        Registry.register(BuiltInRegistries.ITEM, Identifier.parse("allthecompressed:flint_block"), new Item(new Item.Properties()));
        Registry.register(BuiltInRegistries.ITEM, Identifier.parse("thaumaturge:tainted_goo"), new Item(new Item.Properties()));
        var both = DataRun.of(game, withBoth);
        assertEquals(15, both.list(RECIPES + "flint").size());
        // Each of these recipes carries a third condition on the mod that owns its item.
        assertEquals("mod_loaded:allthecompressed", DataRun.conditions(both.json(RECIPES + "flint/pick_head.json")).get(2));
        var goo = both.json(RECIPES + "tainted_goo/bowstring.json");
        assertEquals("mod_loaded:thaumaturge", DataRun.conditions(goo).get(2));
        assertEquals("allthemodium:tainted_goo", goo.getAsJsonObject("result").getAsJsonObject("components")
                .get("hephaestus_tools:part_material").getAsString());
        // There are only three goo recipes, against fifteen for flint.
        assertEquals(3, both.list(RECIPES + "tainted_goo").size());
    }

    @Test
    void itemsHaveFlatModelsAndItemsMaterialsAndTraitsNames() {
        // Item models are flat: one layer with the item's own texture.
        assertEquals("allthemodium:item/braided_string", data.json("assets/allthemodium/models/item/braided_string.json")
                .getAsJsonObject("textures").get("layer0").getAsString());
        assertTrue(data.exists("assets/allthemodium/items/stacked_paper.json"));
        var lang = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Bundled Leather", lang.get("item.allthemodium.bundled_leather").getAsString());
        // Materials get name keys in the allthemodium lang file, including Hephaestus's paper and
        // the tainted goo, even though Thaumaturge isn't loaded.
        assertEquals("Paper", lang.get("material.hephaestus_tools.paper").getAsString());
        assertEquals("Unobtainium", lang.get("material.allthemodium.unobtainium").getAsString());
        assertEquals("Tainted Goo", lang.get("material.allthemodium.tainted_goo").getAsString());
        assertEquals("Reclaiming", lang.get("trait.allthemodium.reclaiming").getAsString());
        // Traits also get a description key.
        assertTrue(lang.has("trait.allthemodium.fluxing.desc"));
    }
}
