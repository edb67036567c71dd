/*
 * Generates Thaumaturge datapack JSON for the AllTheModium and AllTheOres compat modules:
 * crucible, infusion and arcane workbench recipes through JsonData.recipe, and an item aspect data
 * map, a cluster item tag, the omnium aspect definition and an entity aspect map through
 * JsonData.add. Base aspect profiles per material are insertion-ordered maps of aspect to amount.
 * Derived forms such as blocks, ores, nuggets, parts and wand caps are built by copying those maps
 * with plus, times and scale, so changing one base profile changes every form built from it.
 * aspects() gathers all item entries into one shared JsonObject and then writes it once, with each
 * entry wrapped in its module's load conditions.
 */
package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeClusters;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeWoods;

public final class ThaumaturgeData {

    private static final CompatModule ATM = CompatModule.ALLTHEMODIUM_THAUMATURGE;
    private static final CompatModule ATO = CompatModule.ALLTHEORES_THAUMATURGE;

    /**
     * Order matters here: woodRods walks this list for both the rod's aspect list and its crystal
     * components, so reordering changes the JSON order.
     */
    private static final List<String> PRIMALS = List.of("aer", "ignis", "aqua", "terra", "ordo", "perditio");
    /**
     * A namespaced id, so it contains ':' and aspect() and crystal() use it unchanged instead of
     * adding the thaumaturge: prefix.
     */
    static final String OMNIUM = ATM.id("omnium").toString();
    private static final int OMNIUM_COLOR = 0xE8C547;

    /**
     * Base per-ingot profiles for the AllTheModium metals. Every entry carries OMNIUM because
     * clusterRecipes unboxes METALS.get(metal).get(OMNIUM), which would throw NullPointerException
     * if it were absent. aspects() and capAspects also look metals up here by name.
     */
    private static final Map<String, Map<String, Integer>> METALS = materials(
            "allthemodium", profile("metallum", 20, "tenebrae", 5, OMNIUM, 1),
            "vibranium", profile("metallum", 25, "ignis", 10, OMNIUM, 3),
            "unobtainium", profile("metallum", 30, "alienis", 10, "desiderium", 10, OMNIUM, 5));

    private static final Map<String, Map<String, Integer>> ALLOYS = materials(
            "vibranium_allthemodium_alloy", profile("metallum", 30, "ignis", 10, "tenebrae", 5, OMNIUM, 4),
            "unobtainium_allthemodium_alloy", profile("metallum", 35, "alienis", 10, "desiderium", 10, "tenebrae", 5, OMNIUM, 6),
            "unobtainium_vibranium_alloy", profile("metallum", 35, "alienis", 10, "desiderium", 10, "ignis", 10, OMNIUM, 8));

    /**
     * Looked up by cluster metal name for every non-AllTheModium cluster in aspects(), so each
     * such cluster's metal must be a key here.
     */
    private static final Map<String, Map<String, Integer>> ATO_METALS = materials(
            "aluminum", profile("metallum", 10, "aer", 5),
            "iridium", profile("metallum", 15, "alienis", 5, "desiderium", 5),
            "lead", profile("metallum", 10, "ordo", 5),
            "nickel", profile("metallum", 10, "motus", 5),
            "osmium", profile("metallum", 15, "terra", 5),
            "platinum", profile("metallum", 10, "desiderium", 10),
            "silver", profile("metallum", 10, "desiderium", 5),
            "tin", profile("metallum", 10, "vitreus", 5),
            "uranium", profile("metallum", 10, "potentia", 10, "perditio", 5),
            "zinc", profile("metallum", 10, "praemunio", 5));

    private static final Map<String, Map<String, Integer>> ATO_ALLOYS = materials(
            "brass", profile("metallum", 10, "machina", 5),
            "bronze", profile("metallum", 10, "instrumentum", 5),
            "constantan", profile("metallum", 10, "potentia", 5),
            "electrum", profile("metallum", 10, "desiderium", 5, "potentia", 5),
            "enderium", profile("metallum", 10, "alienis", 5, "motus", 5),
            "invar", profile("metallum", 15, "praemunio", 5),
            "lumium", profile("metallum", 10, "lux", 5, "sensus", 3),
            "signalum", profile("metallum", 10, "potentia", 10),
            "steel", profile("metallum", 20, "ordo", 5));

    /**
     * Only dust and part tags are generated for these, and they use the AllTheOres conditions, not
     * a module of their own.
     */
    private static final Map<String, Map<String, Integer>> VANILLA_MATERIALS = materials(
            "iron", profile("metallum", 15),
            "gold", profile("metallum", 10, "desiderium", 10),
            "copper", profile("metallum", 10, "permutatio", 5),
            "netherite", profile("metallum", 20, "ignis", 10, "tenebrae", 5),
            "diamond", profile("vitreus", 15, "desiderium", 15));

    private static final Map<String, Map<String, Integer>> ATO_GEMS = materials(
            "cinnabar", profile("metallum", 10, "mortuus", 5, "alkimia", 5),
            "fluorite", profile("vitreus", 10, "ordo", 5),
            "peridot", profile("vitreus", 10, "desiderium", 5, "victus", 5),
            "ruby", profile("vitreus", 10, "desiderium", 10, "ignis", 5),
            "sapphire", profile("vitreus", 10, "desiderium", 10, "aqua", 5));

    /**
     * Minerals have no ingot or gem form, so only dust, ore and storage block entries are made
     * from these.
     */
    private static final Map<String, Map<String, Integer>> ATO_MINERALS = materials(
            "salt", profile("terra", 3, "aqua", 3, "ordo", 2),
            "sulfur", profile("ignis", 5, "perditio", 3, "alkimia", 3));

    private ThaumaturgeData() {}

    /**
     * Writes every AllTheModium recipe: the cluster crucible recipes, the omnium crystal, the
     * inert and charged wand caps for each metal, then a rod and staff per wood.
     */
    public static void allTheModium(JsonData data) {
        clusterRecipes(data, ATM);
        // Makes an essentia crystal whose crystal_aspect component is omnium. crystal(OMNIUM)
        // matches exactly that stack in the cap and staff recipes, so this recipe is what makes
        // those ingredients obtainable.
        data.recipe(ATM, "thaumaturge/crucible/vis_crystal/omnium", JsonData.obj(
                "type", "thaumaturge:crucible",
                "aspects", JsonData.arr(aspect(OMNIUM, 2)),
                "catalyst", "#c:nuggets/quartz",
                "research", research(ThaumaturgeResearch.OMNIUM),
                "result", JsonData.obj("components",
                        JsonData.obj("thaumaturge:crystal_aspect", JsonData.obj("aspect", OMNIUM)),
                        "id", thaumaturge("essentia_crystal"))));
        // Arguments are workbench vis, the amount of each of the four infusion aspects,
        // instability and the omnium amount, rising with the metal's tier.
        cap(data, "allthemodium", 120, 24, 8, 8);
        cap(data, "vibranium", 150, 32, 9, 12);
        cap(data, "unobtainium", 180, 40, 10, 16);
        ThaumaturgeWoods.ALL.forEach(wood -> woodRods(data, wood));
    }

    /**
     * Writes two recipes per wood. The infusion makes the rod from any of the wood's logs, and the
     * arcane workbench recipe then uses two of those rods to make the staff.
     */
    private static void woodRods(JsonData data, ThaumaturgeWoods.Wood wood) {
        JsonArray rodAspects = new JsonArray();
        // The primal that matches the wood gets 24 and the other five get 12. For example, a wood
        // whose primal is "ignis" needs ignis 24 with aer, aqua, terra, ordo and perditio at 12
        // each.
        PRIMALS.forEach(primal -> rodAspects.add(aspect(primal, primal.equals(wood.primal()) ? 24 : 12)));
        rodAspects.add(aspect("praecantatio", 12));
        rodAspects.add(aspect(OMNIUM, 12));

        // Eight components in total: salis mundus, an allthemodium ingot tag, then one essentia
        // crystal per primal in PRIMALS order.
        JsonArray rodComponents = JsonData.arr(thaumaturge("salis_mundus"), "#c:ingots/allthemodium");
        PRIMALS.forEach(primal -> rodComponents.add(crystal(primal)));
        JsonArray logs = new JsonArray();
        // The catalyst is an array, so any one of these logs can serve.
        wood.logs().forEach(log -> logs.add(ATM.id(log).toString()));
        data.recipe(ATM, "thaumaturge/infusion/" + wood.rodItem(), JsonData.obj(
                "type", "thaumaturge:infusion",
                "aspects", rodAspects,
                "catalyst", logs,
                "components", rodComponents,
                "instability", 6,
                "research", research(ATM.id(wood.rodResearch()).toString()),
                "result", result(ATM.id(wood.rodItem()).toString())));

        // The pattern uses two G rods, one S primal charm and two O omnium crystals. The empty
        // "crystals" array means no crystals are demanded beyond the 28 vis.
        data.recipe(ATM, "thaumaturge/arcane_workbench/" + wood.staffItem(), JsonData.obj(
                "type", "thaumaturge:arcane_workbench_shaped",
                "crystals", JsonData.arr(),
                "key", JsonData.obj(
                        "G", ATM.id(wood.rodItem()).toString(),
                        "S", thaumaturge("primal_charm"),
                        "O", crystal(OMNIUM)),
                "pattern", JsonData.arr("O S", " G ", "G O"),
                "research", research(ATM.id(wood.staffResearch()).toString()),
                "result", result(ATM.id(wood.staffItem()).toString()),
                "vis", 28));
    }

    public static void allTheOres(JsonData data) {
        clusterRecipes(data, CompatModule.ALLTHEORES_THAUMATURGE);
    }

    /**
     * Builds the shared item aspect map and cluster tag from every cluster whose module is active,
     * adds module-specific entries, and then writes both files.
     */
    public static void aspects(JsonData data) {
        JsonObject items = new JsonObject();
        JsonArray clusterTag = new JsonArray();
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.ALL) {
            if (!cluster.module().isActive()) {
                continue;
            }
            // cluster.metal() must be a key in the chosen map. Otherwise plus() gets null and its
            // LinkedHashMap copy throws NullPointerException.
            Map<String, Integer> metal = cluster.module() == ATM
                    ? METALS.get(cluster.metal()) : ATO_METALS.get(cluster.metal());
            // Adds terra 5 and ordo 5 to the base profile, summing with any existing amount. For
            // example, an osmium cluster gets metallum 15 and terra 10 (5 + 5), plus ordo 5.
            itemAspects(items, cluster.id().toString(), plus(plus(metal, "terra", 5), "ordo", 5), cluster.module());
            // Marked not required, so the tag still loads when a cluster item is absent.
            clusterTag.add(JsonData.obj("id", cluster.id().toString(), "required", false));
        }

        if (ATM.isActive()) {
            allTheModiumAspects(data, items);
        }
        if (ATO.isActive()) {
            allTheOresAspects(items);
        }

        data.add("data/thaumaturge/data_maps/item/base_aspects.json", JsonData.obj("values", items));
        data.add("data/thaumaturge/tags/item/clusters.json", JsonData.obj("values", clusterTag));
    }

    /**
     * Writes the omnium aspect definition and the piglich entity map as separate files, and adds
     * AllTheModium item entries to the shared items object. It only runs when the module is
     * active.
     */
    private static void allTheModiumAspects(JsonData data, JsonObject items) {
        data.add("data/" + ATM.namespace() + "/thaumaturge/aspect/omnium.json",
                JsonData.withConditions(JsonData.obj(
                        "tag", "omnium",
                        "color", OMNIUM_COLOR,
                        "components", JsonData.arr(thaumaturge("fabrico"), thaumaturge("desiderium")),
                        "texture", ATM.id("textures/aspects/omnium.png")), ATM));

        METALS.forEach((metal, aspects) -> {
            ingotForms(items, ATM, metal, aspects);
            nuggets(items, ATM, metal, aspects);
            minedForms(items, ATM, metal, aspects);
            parts(items, ATM, ATM.id(metal + "_plate").toString(), ATM.id(metal + "_rod").toString(),
                    ATM.id(metal + "_gear").toString(), aspects);
        });
        ALLOYS.forEach((alloy, aspects) -> ingotForms(items, ATM, alloy, aspects));

        // Arguments are the praecantatio added to the inert cap, then the praecantatio, potentia
        // and auram added to the charged cap.
        capAspects(items, "allthemodium", 7, 24, 19, 4);
        capAspects(items, "vibranium", 8, 26, 20, 5);
        capAspects(items, "unobtainium", 9, 27, 21, 6);

        Map<String, Integer> heart = profile("exanimis", 10, "praecantatio", 10, "ignis", 5, OMNIUM, 3);
        itemAspects(items, ATM.id("piglich_heart").toString(), heart, ATM);
        // Worked example: the heart block holds three hearts, giving exanimis 30, praecantatio 30,
        // ignis 15 and omnium 9, and then gains ordo 5.
        itemAspects(items, ATM.id("piglich_heart_block").toString(), plus(times(heart, 3), "ordo", 5), ATM);
        itemAspects(items, ATM.id("soul_berries").toString(), profile("herba", 2, "spiritus", 1), ATM);
        itemAspects(items, ATM.id("soul_lava_bucket").toString(), profile("vacuos", 5, "metallum", 3, "spiritus", 10), ATM);

        // Entity aspects go to their own data map file, which is written only from this method.
        JsonObject entities = new JsonObject();
        entities.add(ATM.id("piglich").toString(), JsonData.withConditions(JsonData.obj("value",
                aspectList(profile("exanimis", 30, "praecantatio", 20, "ignis", 15, "humanus", 10, OMNIUM, 10))), ATM));
        data.add("data/thaumaturge/data_maps/entity_type/entity_aspects.json", JsonData.obj("values", entities));
    }

    /**
     * Adds the AllTheOres entries. Metals get ingot, nugget, mined and part tags; alloys get all
     * of those except the mined forms; vanilla materials get dusts and parts; gems get gem, dust,
     * ore and block tags; minerals get dust, ore and block tags.
     */
    private static void allTheOresAspects(JsonObject items) {
        ATO_METALS.forEach((metal, aspects) -> {
            ingotForms(items, ATO, metal, aspects);
            nuggets(items, ATO, metal, aspects);
            minedForms(items, ATO, metal, aspects);
            tagParts(items, metal, aspects);
        });
        ATO_ALLOYS.forEach((alloy, aspects) -> {
            ingotForms(items, ATO, alloy, aspects);
            nuggets(items, ATO, alloy, aspects);
            tagParts(items, alloy, aspects);
        });
        VANILLA_MATERIALS.forEach((material, aspects) -> {
            itemAspects(items, "#c:dusts/" + material, aspects, ATO);
            tagParts(items, material, aspects);
        });
        // A gem and its dust share one profile. The ore adds terra 5, and the block is three gems
        // plus ordo 5, so ruby's block is vitreus 30, desiderium 30, ignis 15, ordo 5.
        ATO_GEMS.forEach((gem, aspects) -> {
            itemAspects(items, "#c:gems/" + gem, aspects, ATO);
            itemAspects(items, "#c:dusts/" + gem, aspects, ATO);
            itemAspects(items, "#c:ores/" + gem, plus(aspects, "terra", 5), ATO);
            itemAspects(items, "#c:storage_blocks/" + gem, plus(times(aspects, 3), "ordo", 5), ATO);
        });
        ATO_MINERALS.forEach((mineral, aspects) -> {
            itemAspects(items, "#c:dusts/" + mineral, aspects, ATO);
            itemAspects(items, "#c:ores/" + mineral, plus(aspects, "terra", 5), ATO);
            itemAspects(items, "#c:storage_blocks/" + mineral, plus(times(aspects, 3), "ordo", 5), ATO);
        });
    }

    /**
     * Ingot and dust share the base profile. The storage block is three times that plus ordo 5, so
     * the allthemodium block gets metallum 60, tenebrae 15, omnium 3, ordo 5.
     */
    private static void ingotForms(JsonObject items, CompatModule module, String metal,
                                   Map<String, Integer> ingot) {
        itemAspects(items, "#c:ingots/" + metal, ingot, module);
        itemAspects(items, "#c:dusts/" + metal, ingot, module);
        itemAspects(items, "#c:storage_blocks/" + metal, plus(times(ingot, 3), "ordo", 5), module);
    }

    /**
     * A nugget keeps only metallum, at a ninth of the ingot's, rounded and at least 1. For
     * example, allthemodium 20/9 rounds to 2 and aluminum 10/9 rounds to 1. The profile must
     * contain metallum, or unboxing the null throws.
     */
    private static void nuggets(JsonObject items, CompatModule module, String metal,
                                Map<String, Integer> ingot) {
        itemAspects(items, "#c:nuggets/" + metal, profile("metallum",
                Math.max(1, Math.round(ingot.get("metallum") / 9.0F))), module);
    }

    /**
     * The raw item adds terra 2 and the ore terra 5. The raw block is three times the ingot plus
     * terra 5, with no ordo, unlike the ingot storage block.
     */
    private static void minedForms(JsonObject items, CompatModule module, String metal,
                                   Map<String, Integer> ingot) {
        itemAspects(items, "#c:raw_materials/" + metal, plus(ingot, "terra", 2), module);
        itemAspects(items, "#c:ores/" + metal, plus(ingot, "terra", 5), module);
        itemAspects(items, "#c:storage_blocks/raw_" + metal, plus(times(ingot, 3), "terra", 5), module);
    }

    /**
     * Uses common part tags, always under the AllTheOres conditions, even for vanilla materials.
     */
    private static void tagParts(JsonObject items, String material, Map<String, Integer> ingot) {
        parts(items, ATO, "#c:plates/" + material, "#c:rods/" + material,
                "#c:gears/" + material, ingot);
    }

    /**
     * Scaling rounds each amount with a floor of 1. For allthemodium, the plate is metallum 30,
     * tenebrae 8 (7.5 rounded up), omnium 2; the rod is 15, 4, 1; the gear is 60, 15, 3.
     */
    private static void parts(JsonObject items, CompatModule module, String plate, String rod,
                              String gear, Map<String, Integer> ingot) {
        itemAspects(items, plate, scale(ingot, 1.5F), module);
        itemAspects(items, rod, scale(ingot, 0.75F), module);
        itemAspects(items, gear, scale(ingot, 3.0F), module);
    }

    /**
     * Values the five nuggets in cap()'s NNN/NON pattern. Omnium is five-ninths rounded up; other
     * aspects take five-ninths, reduced by a factor of 0.75 and rounded, at least 1. For
     * allthemodium that gives metallum 8 (20*5/9*0.75 ≈ 8.33), tenebrae 2 and omnium 1 ((5+8)/9).
     * The inert cap then adds praecantatio 7.
     */
    private static void capAspects(JsonObject items, String material, int inertMagic,
                                   int chargedMagic, int potentia, int auram) {
        Map<String, Integer> nuggets = new LinkedHashMap<>();
        METALS.get(material).forEach((aspect, amount) -> nuggets.put(aspect, aspect.equals(OMNIUM)
                ? (amount * 5 + 8) / 9
                : Math.max(1, Math.round(amount * 5 / 9.0F * 0.75F))));
        itemAspects(items, ATM.id("wand_cap_" + material + "_inert").toString(),
                plus(nuggets, "praecantatio", inertMagic), ATM);
        // The charged cap adds its own praecantatio, potentia and auram to the same nugget base,
        // not to the inert cap's totals.
        itemAspects(items, ATM.id("wand_cap_" + material).toString(),
                plus(plus(plus(nuggets, "praecantatio", chargedMagic), "potentia", potentia), "auram", auram), ATM);
    }

    /**
     * Stores one data map entry under an item id or a "#"-prefixed tag key. Gson's JsonObject.add
     * replaces an existing member, so a repeated key keeps the last profile written.
     */
    private static void itemAspects(JsonObject items, String key, Map<String, Integer> aspects,
                                    CompatModule module) {
        items.add(key, JsonData.withConditions(JsonData.obj("value", aspectList(aspects)), module));
    }

    /**
     * Reads alternating aspect/amount arguments into an ordered map. A wrong type throws
     * IllegalArgumentException, and an odd argument count fails with
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static Map<String, Integer> profile(Object... aspectsAndAmounts) {
        Map<String, Integer> aspects = new LinkedHashMap<>();
        for (int i = 0; i < aspectsAndAmounts.length; i += 2) {
            if (!(aspectsAndAmounts[i] instanceof String aspect)
                    || !(aspectsAndAmounts[i + 1] instanceof Integer amount)) {
                throw new IllegalArgumentException("Expected aspect/amount pairs");
            }
            aspects.put(aspect, amount);
        }
        return aspects;
    }

    /**
     * Returns a copy, so shared base profiles are never changed. An aspect already present is
     * summed, not replaced.
     */
    private static Map<String, Integer> plus(Map<String, Integer> aspects, String aspect, int amount) {
        Map<String, Integer> result = new LinkedHashMap<>(aspects);
        result.merge(aspect, amount, Integer::sum);
        return result;
    }

    /**
     * Returns a new map, keeping the input's aspect order.
     */
    private static Map<String, Integer> times(Map<String, Integer> aspects, int factor) {
        Map<String, Integer> result = new LinkedHashMap<>();
        aspects.forEach((aspect, amount) -> result.put(aspect, amount * factor));
        return result;
    }

    /**
     * Math.round on a float rounds halves up, and the result is clamped to at least 1, so small
     * amounts never vanish.
     */
    private static Map<String, Integer> scale(Map<String, Integer> aspects, float factor) {
        Map<String, Integer> result = new LinkedHashMap<>();
        aspects.forEach((aspect, amount) -> result.put(aspect, Math.max(1, Math.round(amount * factor))));
        return result;
    }

    /**
     * Pairs material names with profiles and copies each profile into a typed map. Entries whose
     * key is not a String or whose value is not an Integer are silently dropped, not rejected.
     */
    private static Map<String, Map<String, Integer>> materials(Object... namesAndProfiles) {
        Map<String, Map<String, Integer>> materials = new LinkedHashMap<>();
        for (int i = 0; i < namesAndProfiles.length; i += 2) {
            if (!(namesAndProfiles[i] instanceof String name)
                    || !(namesAndProfiles[i + 1] instanceof Map<?, ?> profile)) {
                throw new IllegalArgumentException("Expected material/profile pairs");
            }
            Map<String, Integer> aspects = new LinkedHashMap<>();
            profile.forEach((aspect, amount) -> {
                if (aspect instanceof String key && amount instanceof Integer value) {
                    aspects.put(key, value);
                }
            });
            materials.put(name, aspects);
        }
        return materials;
    }

    /**
     * Map order becomes the JSON array order.
     */
    private static JsonArray aspectList(Map<String, Integer> aspects) {
        JsonArray list = new JsonArray();
        aspects.forEach((aspect, amount) -> list.add(aspect(aspect, amount)));
        return list;
    }

    /**
     * Each cluster recipe needs metallum 5 and ordo 5, and AllTheModium clusters also need that
     * metal's own omnium amount; for example, vibranium needs omnium 3. The raw material tag is
     * the catalyst, and the research depends on the module.
     */
    private static void clusterRecipes(JsonData data, CompatModule module) {
        for (ThaumaturgeClusters.Cluster cluster : ThaumaturgeClusters.of(module)) {
            JsonArray aspects = JsonData.arr(aspect("metallum", 5), aspect("ordo", 5));
            if (module == ATM) {
                aspects.add(aspect(OMNIUM, METALS.get(cluster.metal()).get(OMNIUM)));
            }
            data.recipe(module, "thaumaturge/crucible/" + cluster.itemName(), JsonData.obj(
                    "type", "thaumaturge:crucible",
                    "aspects", aspects,
                    "catalyst", "#c:raw_materials/" + cluster.metal(),
                    "research", research(module == ATM ? ThaumaturgeResearch.MODIUM_PURIFICATION
                            : ThaumaturgeResearch.ORE_PURIFICATION),
                    "result", result(cluster.id().toString())));
        }
    }

    /**
     * Makes a two-step chain: the arcane workbench turns five nuggets and an omnium crystal into
     * the inert cap, and that inert cap is the catalyst of the infusion that yields the charged
     * cap, with four salis mundus as components.
     */
    private static void cap(JsonData data, String material, int vis, int aspectAmount,
                            int instability, int omnium) {
        String inert = ATM.id("wand_cap_" + material + "_inert").toString();
        data.recipe(ATM, "thaumaturge/arcane_workbench/wand_cap_" + material + "_inert", JsonData.obj(
                "type", "thaumaturge:arcane_workbench_shaped",
                "crystals", JsonData.arr(),
                "key", JsonData.obj("N", "#c:nuggets/" + material, "O", crystal(OMNIUM)),
                "pattern", JsonData.arr("NNN", "NON"),
                "research", research(ThaumaturgeResearch.cap(material)),
                "result", result(inert),
                "vis", vis));

        String salis = thaumaturge("salis_mundus");
        data.recipe(ATM, "thaumaturge/infusion/wand_cap_" + material, JsonData.obj(
                "type", "thaumaturge:infusion",
                "aspects", JsonData.arr(
                        aspect("potentia", aspectAmount),
                        aspect("auram", aspectAmount),
                        aspect("metallum", aspectAmount),
                        aspect("praecantatio", aspectAmount),
                        aspect(OMNIUM, omnium)),
                "catalyst", inert,
                "components", JsonData.arr(salis, salis, salis, salis),
                "instability", instability,
                "research", research(ThaumaturgeResearch.cap(material)),
                "result", result(ATM.id("wand_cap_" + material).toString())));
    }

    /**
     * Names without a namespace get the thaumaturge: prefix, so "ignis" becomes
     * "thaumaturge:ignis".
     */
    private static JsonObject aspect(String aspect, int amount) {
        return JsonData.obj("amount", amount, "aspect",
                aspect.contains(":") ? aspect : thaumaturge(aspect));
    }

    /**
     * A NeoForge components ingredient that matches only essentia crystals carrying the given
     * aspect component. It uses the same namespace rule as aspect().
     */
    static JsonObject crystal(String aspect) {
        return JsonData.obj(
                "neoforge:ingredient_type", "neoforge:components",
                "components", JsonData.obj("thaumaturge:crystal_aspect",
                        JsonData.obj("aspect", aspect.contains(":") ? aspect : thaumaturge(aspect))),
                "items", thaumaturge("essentia_crystal"));
    }

    static JsonObject research(String entry) {
        return JsonData.obj("entry", entry);
    }

    static JsonObject result(String id) {
        return JsonData.obj("id", id);
    }

    static String thaumaturge(String path) {
        return "thaumaturge:" + path;
    }
}
