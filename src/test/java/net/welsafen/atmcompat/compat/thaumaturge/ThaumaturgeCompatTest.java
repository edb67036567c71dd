/*
 * Checks the Thaumaturge compatibility content: which cluster, wand-part and alloyed block items
 * are registered and in which namespace, which recipe, aspect, research and model files are
 * written, and the English names of clusters, parts and research. Most tests read the already
 * generated output through the `data` field inherited from AllModsTest. One test instead runs
 * ATMCompatJsonDataProvider into its own temporary folder with only alltheores and thaumaturge
 * marked loaded. That test checks that the alltheores half is written on its own and that nothing
 * from allthemodium leaks into the shared files.
 */
package net.welsafen.atmcompat.compat.thaumaturge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.DataRun;
import net.welsafen.atmcompat.datagen.ATMCompatJsonDataProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.fml.ModList;

class ThaumaturgeCompatTest extends AllModsTest {
    @Test
    void clustersAreRegisteredInEachModulesNamespace() {
        // Takes every item id, in any namespace, whose path starts with cluster_, and sorts the
        // full "namespace:path" strings so the comparison below is order-exact. Sorting puts the
        // allthemodium ids first, since 'm' sorts before 'o' after the shared "allthe" prefix.
        var clusters = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getPath().startsWith("cluster_")).map(Object::toString).sorted().toList();
        // Exactly ten clusters may exist anywhere in the registry: the three metals under
        // allthemodium and seven ores under alltheores.
        assertEquals(List.of("allthemodium:cluster_allthemodium", "allthemodium:cluster_unobtainium", "allthemodium:cluster_vibranium",
                "alltheores:cluster_aluminum", "alltheores:cluster_iridium", "alltheores:cluster_nickel", "alltheores:cluster_osmium",
                "alltheores:cluster_platinum", "alltheores:cluster_uranium", "alltheores:cluster_zinc"), clusters);

        // Wand parts are expected only in the allthemodium namespace: three staff cores, six caps
        // (an active and an inert cap per metal) and three rods, twelve in all.
        var wandParts = BuiltInRegistries.ITEM.keySet().stream().map(Object::toString)
                .filter(id -> id.startsWith("allthemodium:wand_") || id.startsWith("allthemodium:staff_core_")).sorted().toList();
        assertEquals(List.of("allthemodium:staff_core_ancient", "allthemodium:staff_core_demonic", "allthemodium:staff_core_soul",
                "allthemodium:wand_cap_allthemodium", "allthemodium:wand_cap_allthemodium_inert", "allthemodium:wand_cap_unobtainium",
                "allthemodium:wand_cap_unobtainium_inert", "allthemodium:wand_cap_vibranium", "allthemodium:wand_cap_vibranium_inert",
                "allthemodium:wand_rod_ancient", "allthemodium:wand_rod_demonic", "allthemodium:wand_rod_soul"), wandParts);
        // For each alloyed piece the item under that id must exist and must be the very item its
        // block returns from asItem, so the block item shares the block's id; orElseThrow fails
        // the test when either is missing, and the piece name is the failure message.
        for (String piece : List.of("alloyed_arcane_stone", "alloyed_infusion_pillar", "alloyed_pedestal", "alloyed_infusion_stone", "alloyed_smeltery")) {
            var id = Identifier.parse("allthemodium:" + piece);
            assertEquals(BuiltInRegistries.ITEM.getOptional(id).orElseThrow(), BuiltInRegistries.BLOCK.getOptional(id).orElseThrow().asItem(), piece);
        }
    }

    @Test
    void allthemodiumDataHasOmniumClustersWoodsAltarAndResearch() {
        var crucible = data.json("data/allthemodium/recipe/thaumaturge/crucible/cluster_vibranium.json");
        // The recipe must carry exactly these two mod_loaded conditions, in this order.
        assertEquals(List.of("mod_loaded:allthemodium", "mod_loaded:thaumaturge"), DataRun.conditions(crucible));
        // The third aspect (index 2) must be 3 omnium; the JSON is compared as text, so "amount"
        // must be written before "aspect".
        assertEquals("{\"amount\":3,\"aspect\":\"allthemodium:omnium\"}", crucible.getAsJsonArray("aspects").get(2).toString());
        var blasting = data.json("data/allthemodium/recipe/thaumaturge/unobtainium_ingot_blasting_from_cluster.json");
        // Blasting a cluster yields two ingots.
        assertEquals("{\"count\":2,\"id\":\"allthemodium:unobtainium_ingot\"}", blasting.get("result").toString());
        assertEquals("allthemodium:cluster_unobtainium", blasting.get("ingredient").getAsString());
        assertTrue(data.exists("data/allthemodium/recipe/thaumaturge/infusion/wand_rod_demonic.json"));
        assertTrue(data.exists("data/allthemodium/recipe/thaumaturge/arcane_workbench/staff_core_soul.json"));

        // The altar comes from a dust_trigger recipe while the other four alloyed pieces are
        // arcane workbench recipes; the recipe path doubles as the failure message.
        for (String recipe : List.of("arcane_workbench/alloyed_arcane_stone", "dust_trigger/infusion_altar_alloyed",
                "arcane_workbench/alloyed_pedestal", "arcane_workbench/alloyed_infusion_stone", "arcane_workbench/alloyed_smeltery")) {
            assertTrue(data.exists("data/allthemodium/recipe/thaumaturge/" + recipe + ".json"), recipe);
        }
        var smeltery = data.json("data/allthemodium/recipe/thaumaturge/arcane_workbench/alloyed_smeltery.json");
        // The smeltery recipe is tied to the allthemodium:alloyed_smeltery research entry, and its
        // key V is Thaumaturge's void essentia smelter.
        assertEquals("allthemodium:alloyed_smeltery", smeltery.getAsJsonObject("research").get("entry").getAsString());
        assertEquals("thaumaturge:essentia_smelter_void", smeltery.getAsJsonObject("key").get("V").getAsString());

        // One shared base_aspects data map in the thaumaturge namespace holds entries from both
        // modules plus the tag key #c:gems/ruby.
        var aspects = data.json("data/thaumaturge/data_maps/item/base_aspects.json").getAsJsonObject("values");
        assertTrue(aspects.has("allthemodium:cluster_allthemodium") && aspects.has("alltheores:cluster_zinc") && aspects.has("#c:gems/ruby"));
        assertTrue(data.exists("data/allthemodium/thaumaturge/aspect/omnium.json"));
        assertTrue(data.exists("data/allthemodium/thaumaturge/research_category/welsafen.json"));
        // The research_entry folder must hold exactly 14 entries.
        assertEquals(14, data.list("data/allthemodium/thaumaturge/research_entry").size());
        assertTrue(data.exists("assets/allthemodium/models/item/cluster_vibranium.json"));
    }

    @Test
    void alltheoresAloneWritesItsDataWithoutOmnium(@TempDir Path alone) {
        // Only alltheores and thaumaturge count as loaded for this run, so every allthemodium part
        // should be skipped.
        ModList.setLoadedMods(List.of("alltheores", "thaumaturge"));
        // The provider runs with an empty resource manager and writes into the temporary folder.
        // join blocks until the returned future completes, so the files exist before DataRun reads
        // them.
        new ATMCompatJsonDataProvider(new PackOutput(alone), new ResourceManager(List.of(), PackType.SERVER_DATA))
                .run(new CachedOutput()).join();
        var files = new DataRun(alone);

        // Seven crucible recipes, one for each of the seven alltheores clusters.
        assertEquals(7, files.list("data/alltheores/recipe/thaumaturge/crucible").size());
        assertTrue(files.exists("data/alltheores/thaumaturge/research_entry/ore_purification.json"));
        // Not a single file may be written under the allthemodium namespace.
        assertFalse(files.exists("data/allthemodium"));
        var aspects = files.json("data/thaumaturge/data_maps/item/base_aspects.json");
        // The whole file text is searched, so omnium may not appear as a key or as a value.
        assertFalse(aspects.toString().contains("omnium"));
        assertTrue(aspects.getAsJsonObject("values").has("alltheores:cluster_osmium"));
        // The clusters tag lists seven values, matching the seven alltheores clusters.
        assertEquals(7, files.json("data/thaumaturge/tags/item/clusters.json").getAsJsonArray("values").size());
    }

    @Test
    void namesOfClustersAndEveryResearchText() {
        var atm = data.json("assets/allthemodium/lang/en_us.json");
        assertEquals("Native Unobtainium Cluster", atm.get("item.allthemodium.cluster_unobtainium").getAsString());
        assertEquals("All the Mods", atm.get("research_category.allthemodium.welsafen").getAsString());
        assertEquals("Demonic Staves", atm.get("research.allthemodium.staff_demonic.title").getAsString());
        assertTrue(atm.has("research.allthemodium.alloyed_smeltery.stage_1"));
        assertTrue(atm.has("research.allthemodium.piglich.stage_0"));
        assertEquals("Inert Allthemodium Wand Cap", atm.get("item.allthemodium.wand_cap_allthemodium_inert").getAsString());
        assertEquals("Vibranium Wand Cap", atm.get("item.allthemodium.wand_cap_vibranium").getAsString());
        assertEquals("Ancient Wand Rod", atm.get("item.allthemodium.wand_rod_ancient").getAsString());
        assertEquals("Demonic Staff Core", atm.get("item.allthemodium.staff_core_demonic").getAsString());
        assertEquals("Alloyed Infusion Pillar", atm.get("block.allthemodium.alloyed_infusion_pillar").getAsString());
        // 17 is twelve wand-part item keys plus five alloyed block keys. The pattern matches only
        // item.allthemodium and block.allthemodium keys, so cluster names are not counted.
        assertEquals(17, atm.keySet().stream().filter(key -> key.matches("(item|block)\\.allthemodium\\.(wand_|staff_core_|alloyed_).*")).count());
        var ato = data.json("assets/alltheores/lang/en_us.json");
        assertEquals("Native Osmium Cluster", ato.get("item.alltheores.cluster_osmium").getAsString());
        assertEquals("Ore Purification", ato.get("research.alltheores.ore_purification.title").getAsString());
        assertTrue(ato.has("research.alltheores.ore_purification.stage_1"));
    }
}
