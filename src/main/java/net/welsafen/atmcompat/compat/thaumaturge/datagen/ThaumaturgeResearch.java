/*
 * Generates the research data and English text for the Thaumaturge compat modules: one category
 * with its entries for the Allthemodium module, and one ore purification entry for the All the
 * Ores module. allTheModium and allTheOres write each research file through entry, which builds
 * the JSON and chooses the output path. language adds the matching text under keys from titleKey
 * and stageKey. The same id helpers (cap, rod, staff and the constants) are used for the JSON
 * names and for the language keys, so an entry and its text are only linked when both sides go
 * through these helpers.
 */
package net.welsafen.atmcompat.compat.thaumaturge.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeClusters;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeWoods;
import net.neoforged.neoforge.common.data.LanguageProvider;

/** All research JSON and lore for both plugin copies. */
public final class ThaumaturgeResearch {

    /**
     * Module whose namespace prefixes the category, every entry id built with ATM.id and every
     * recipe id from recipe, and whose conditions wrap each file that allTheModium writes.
     */
    private static final CompatModule ATM = CompatModule.ALLTHEMODIUM_THAUMATURGE;
    /**
     * Module used only for the ore purification entry, its cluster recipe ids and its text.
     */
    private static final CompatModule ATO = CompatModule.ALLTHEORES_THAUMATURGE;

    /**
     * Full category id. Each ATM entry is filed under it, and knowledge requirements in the stages
     * count points toward it.
     */
    public static final String CATEGORY = ATM.id("welsafen").toString();

    public static final String OMNIUM = ATM.id("omnium").toString();
    /**
     * Built from the same id as OMNIUM, but used only as an aspect in formulas and note aspects,
     * never as a research or parent id.
     */
    private static final String OMNIUM_ASPECT = ATM.id("omnium").toString();
    public static final String MODIUM_PURIFICATION = ATM.id("modium_purification").toString();
    /**
     * Built on the ATO module, so the entry's file lands under that module's namespace and not the
     * ATM one.
     */
    public static final String ORE_PURIFICATION = ATO.id("ore_purification").toString();

    public static final String ALLOYED_ALTAR = ATM.id("alloyed_altar").toString();
    public static final String ALLOYED_INFUSION_STONE = ATM.id("alloyed_infusion_stone").toString();
    public static final String ALLOYED_SMELTERY = ATM.id("alloyed_smeltery").toString();

    /**
     * Obtain requirement of one ingot from each of the three alloy tags. It is static and shared,
     * so each use passes deepCopy to give every stage its own array instead of attaching this one
     * instance to several parents.
     */
    private static final JsonArray ALLOY_INGOTS = JsonData.arr(
            JsonData.obj("items", "#c:ingots/vibranium_allthemodium_alloy", "amount", 1),
            JsonData.obj("items", "#c:ingots/unobtainium_allthemodium_alloy", "amount", 1),
            JsonData.obj("items", "#c:ingots/unobtainium_vibranium_alloy", "amount", 1));

    /**
     * Research id in the thaumaturge namespace for having scanned the Omnium aspect. It is both
     * the category's required research and the only parent of the Omnium entry.
     */
    private static final String OMNIUM_DISCOVERED = "thaumaturge:scanned/aspect/" + ATM.namespace() + "/omnium";
    /**
     * Id of the research that the Piglich file at the end of allTheModium defines. That file is
     * written to thaumaturge/research_entry/scanned/entity/<namespace>/piglich.json, which matches
     * this id's path. The unobtainium cap requires it.
     */
    private static final String PIGLICH_SCANNED = "thaumaturge:scanned/entity/" + ATM.namespace() + "/piglich";
    private static final String ALCHEMY = "thaumaturge:alchemy";

    private ThaumaturgeResearch() {
    }

    /**
     * Research id for a wand cap, for example "allthemodium" gives ATM.id("cap_allthemodium"). It
     * is public, and the language text uses it too.
     */
    public static String cap(String material) {
        return ATM.id("cap_" + material).toString();
    }

    /**
     * Research id for a wood's rod, taken from the wood's own rodResearch name under the ATM
     * namespace.
     */
    public static String rod(ThaumaturgeWoods.Wood wood) {
        return ATM.id(wood.rodResearch()).toString();
    }

    /**
     * Research id for a wood's staff, built the same way from staffResearch.
     */
    public static String staff(ThaumaturgeWoods.Wood wood) {
        return ATM.id(wood.staffResearch()).toString();
    }

    /**
     * Writes the category file first, then each ATM research entry, then the Piglich entry.
     * Entries place themselves on the category grid through their column and row, and they link to
     * one another through parents. Ids such as OMNIUM and cap("allthemodium") therefore have to
     * stay in step with the parents lists that name them.
     */
    public static void allTheModium(JsonData data) {
        // The category stays locked until OMNIUM_DISCOVERED is done and costs the six listed
        // aspects in its formula. The icon and background are ATM resource ids, and the overlay
        // comes from thaumaturge.
        data.add("data/" + ATM.namespace() + "/thaumaturge/research_category/welsafen.json",
                JsonData.withConditions(JsonData.obj(
                        "required_research", OMNIUM_DISCOVERED,
                        "formula", JsonData.arr(
                                aspect(OMNIUM_ASPECT, 20),
                                aspect("thaumaturge:metallum", 15),
                                aspect("thaumaturge:desiderium", 10),
                                aspect("thaumaturge:alienis", 5),
                                aspect("thaumaturge:ignis", 5),
                                aspect("thaumaturge:tenebrae", 5)),
                        "icon", ATM.id("textures/research/cat_welsafen.png"),
                        "background", ATM.id("textures/gui/research_back_welsafen.png"),
                        "overlay_background", "thaumaturge:textures/gui/gui_research_back_over.png",
                        "index", 7), ATM));

        // Omnium
        entry(data, ATM, OMNIUM, CATEGORY, 0, 0,
                List.of("round"), List.of(OMNIUM_DISCOVERED),
                ATM.id("allthemodium_ingot").toString(),
                JsonData.arr(aspect(OMNIUM_ASPECT, 3), aspect("thaumaturge:metallum", 3), aspect("thaumaturge:desiderium", 2)),
                1,
                stage(0, OMNIUM, "required_knowledge", JsonData.arr(knowledge("observation", CATEGORY, 1))),
                stage(1, OMNIUM, "recipes", JsonData.arr(recipe("crucible/vis_crystal/omnium"))));

        // Modium purification
        JsonArray modiumClusters = new JsonArray();
        // One crucible recipe id per cluster that ThaumaturgeClusters gives for ATM, so adding a
        // cluster there adds it to the unlock stage without touching this code.
        ThaumaturgeClusters.of(ATM).forEach(c -> modiumClusters.add(recipe("crucible/" + c.itemName())));
        // Sits at column -2, row 2. It needs both Omnium and the base metal purification research,
        // and one point each of observation and theory in this category.
        entry(data, ATM, MODIUM_PURIFICATION, CATEGORY, -2, 2,
                List.of(), List.of(OMNIUM, "thaumaturge:metal_purification"),
                ATM.id("cluster_allthemodium").toString(),
                JsonData.arr(aspect("thaumaturge:metallum", 4), aspect(OMNIUM_ASPECT, 3), aspect("thaumaturge:alkimia", 3)),
                2,
                stage(0, MODIUM_PURIFICATION, "required_knowledge", JsonData.arr(
                        knowledge("observation", CATEGORY, 1), knowledge("theory", CATEGORY, 1))),
                stage(1, MODIUM_PURIFICATION, "recipes", modiumClusters));

        // Wand caps
        capEntry(data, "allthemodium", 2, -2, List.of(OMNIUM, "thaumaturge:cap_void"), 1, 2, "thaumaturge:tenebrae", List.of());
        // The caps form a chain: allthemodium needs Omnium and the void cap, vibranium needs the
        // allthemodium cap, and unobtainium needs the vibranium cap. They step two rows up each
        // time, at columns 2, 3 and 4.
        capEntry(data, "vibranium", 3, -4, List.of(cap("allthemodium")), 2, 3, "thaumaturge:ignis", List.of());
        // Only this cap passes required research, so only its first stage also asks for the
        // Piglich to have been scanned.
        capEntry(data, "unobtainium", 4, -6, List.of(cap("vibranium")), 2, 3, "thaumaturge:alienis", List.of(PIGLICH_SCANNED));

        // Wood rods and staves
        for (int i = 0; i < ThaumaturgeWoods.ALL.size(); i++) {
            ThaumaturgeWoods.Wood wood = ThaumaturgeWoods.ALL.get(i);
            // Spreads the woods leftward two columns apart: index 0 gives column -2, index 1 gives
            // -4, index 2 gives -6. Each rod sits at row -2 with its staff at row -4 in the same
            // column.
            int column = -2 - 2 * i;
            String rodResearch = rod(wood);
            String staffResearch = staff(wood);

            JsonArray logs = new JsonArray();
            // Every log of the wood goes into one items array with amount 1, so the rod's first
            // stage asks for a single log from that list.
            wood.logs().forEach(log -> logs.add(ATM.id(log).toString()));
            // A rod needs Omnium and the silverwood rod research. Its third note aspect is the
            // thaumaturge aspect named by the wood's primal.
            entry(data, ATM, rodResearch, CATEGORY, column, -2,
                    List.of(), List.of(OMNIUM, "thaumaturge:rod_silverwood"),
                    ATM.id(wood.rodItem()).toString(),
                    JsonData.arr(aspect("thaumaturge:herba", 4), aspect(OMNIUM_ASPECT, 3), aspect("thaumaturge:" + wood.primal(), 3)),
                    2,
                    stage(0, rodResearch, "obtain", JsonData.arr(JsonData.obj("items", logs, "amount", 1)),
                            "required_knowledge", JsonData.arr(knowledge("theory", CATEGORY, 1))),
                    stage(1, rodResearch, "recipes", JsonData.arr(recipe("infusion/" + wood.rodItem()))));

            // A staff's parents are this wood's rod research and the base staves research, so each
            // staff unlocks only after its own rod.
            entry(data, ATM, staffResearch, CATEGORY, column, -4,
                    List.of(), List.of(rodResearch, "thaumaturge:staves"),
                    ATM.id(wood.staffItem()).toString(),
                    JsonData.arr(aspect("thaumaturge:praecantatio", 4), aspect(OMNIUM_ASPECT, 3), aspect("thaumaturge:instrumentum", 3)),
                    2,
                    stage(0, staffResearch, "required_knowledge", JsonData.arr(knowledge("theory", CATEGORY, 1))),
                    stage(1, staffResearch, "recipes", JsonData.arr(recipe("arcane_workbench/" + wood.staffItem()))));
        }

        // Alloyed infusion pillars
        entry(data, ATM, ALLOYED_ALTAR, CATEGORY, 2, 2,
                List.of(), List.of(OMNIUM, "thaumaturge:infusion_boost"),
                ATM.id("alloyed_infusion_pillar").toString(),
                JsonData.arr(aspect("thaumaturge:praecantatio", 6), aspect(OMNIUM_ASPECT, 5), aspect("thaumaturge:metallum", 4)),
                3,
                stage(0, ALLOYED_ALTAR, "obtain", ALLOY_INGOTS.deepCopy(), "required_knowledge",
                        JsonData.arr(knowledge("theory", CATEGORY, 2))),
                stage(1, ALLOYED_ALTAR, "recipes", JsonData.arr(
                        recipe("arcane_workbench/alloyed_arcane_stone"),
                        recipe("dust_trigger/infusion_altar_alloyed"),
                        recipe("arcane_workbench/alloyed_pedestal"))));

        // Alloyed infusion stone
        entry(data, ATM, ALLOYED_INFUSION_STONE, CATEGORY, 4, 2,
                List.of(), List.of(ALLOYED_ALTAR),
                ATM.id("alloyed_infusion_stone").toString(),
                JsonData.arr(aspect("thaumaturge:praecantatio", 5), aspect(OMNIUM_ASPECT, 4), aspect("thaumaturge:potentia", 4)),
                3,
                stage(0, ALLOYED_INFUSION_STONE, "required_knowledge", JsonData.arr(knowledge("theory", CATEGORY, 1))),
                stage(1, ALLOYED_INFUSION_STONE, "recipes", JsonData.arr(recipe("arcane_workbench/alloyed_infusion_stone"))));

        // Alloyed smeltery
        entry(data, ATM, ALLOYED_SMELTERY, CATEGORY, -4, 2,
                List.of(), List.of(OMNIUM, "thaumaturge:essentia_smelter_void"),
                ATM.id("alloyed_smeltery").toString(),
                JsonData.arr(aspect("thaumaturge:ignis", 6), aspect(OMNIUM_ASPECT, 5), aspect("thaumaturge:alkimia", 4)),
                3,
                stage(0, ALLOYED_SMELTERY, "obtain", ALLOY_INGOTS.deepCopy(), "required_knowledge", JsonData.arr(
                        knowledge("theory", CATEGORY, 1), knowledge("theory", ALCHEMY, 1))),
                stage(1, ALLOYED_SMELTERY, "recipes", JsonData.arr(recipe("arcane_workbench/alloyed_smeltery"))));

        // The Piglich, discovered by scanning it.
        data.add("data/thaumaturge/thaumaturge/research_entry/scanned/entity/" + ATM.namespace() + "/piglich.json",
                JsonData.withConditions(JsonData.obj(
                        "category", CATEGORY,
                        "name", titleKey(ATM.id("piglich").toString()),
                        "column", 6, "row", -6,
                        "meta", JsonData.arr("hex", "hidden"),
                        "icons", JsonData.arr(ATM.id("piglich_heart").toString()),
                        "stages", JsonData.arr(JsonData.obj("text", stageKey(ATM.id("piglich").toString(), 0)))), ATM));
    }

    /**
     * Writes the single ATO entry into the thaumaturge alchemy category instead of the ATM
     * category, at column 2, row 6.
     */
    public static void allTheOres(JsonData data) {
        JsonArray oreClusters = new JsonArray();
        // Recipe ids are built with ATO.id here because recipe always uses the ATM namespace. Each
        // becomes ATO.id("thaumaturge/crucible/<cluster item name>").
        ThaumaturgeClusters.of(ATO).forEach(c -> oreClusters.add(ATO.id("thaumaturge/crucible/" + c.itemName()).toString()));
        // Needs only the base metal purification research and one observation point in alchemy.
        entry(data, ATO, ORE_PURIFICATION, ALCHEMY, 2, 6,
                List.of(), List.of("thaumaturge:metal_purification"),
                ATO.id("cluster_osmium").toString(),
                JsonData.arr(aspect("thaumaturge:metallum", 5), aspect("thaumaturge:permutatio", 3), aspect("thaumaturge:alkimia", 3)),
                2,
                stage(0, ORE_PURIFICATION, "required_knowledge", JsonData.arr(knowledge("observation", ALCHEMY, 1))),
                stage(1, ORE_PURIFICATION, "recipes", oreClusters));
    }

    /**
     * Builds one cap entry. The first stage needs an ingot from the #c:ingots/<material> tag plus
     * the given number of theory points in the category. The second stage unlocks the inert cap's
     * arcane workbench recipe and the infusion that completes it.
     */
    private static void capEntry(JsonData data, String material, int column, int row, List<String> parents,
            int knowledgeLevel, int complexity, String aspect, List<String> requiredResearch) {
        String id = cap(material);
        // Kept in a variable and not passed straight to entry, so the optional required research
        // can be added to this stage before the entry is built.
        JsonObject gate = stage(0, id, "obtain",
                JsonData.arr(JsonData.obj("items", "#c:ingots/" + material, "amount", 1)),
                "required_knowledge", JsonData.arr(knowledge("theory", CATEGORY, knowledgeLevel)));
        // An empty list adds no required research key at all, rather than an empty array.
        if (!requiredResearch.isEmpty()) {
            JsonArray required = new JsonArray();
            requiredResearch.forEach(required::add);
            gate.add("required_research", required);
        }
        // Note aspects are always metallum 4 and Omnium 3, plus 3 of the aspect passed for this
        // metal.
        entry(data, ATM, id, CATEGORY, column, row,
                List.of(), parents, ATM.id("wand_cap_" + material).toString(),
                JsonData.arr(aspect("thaumaturge:metallum", 4), aspect(OMNIUM_ASPECT, 3), aspect(aspect, 3)),
                complexity,
                gate,
                stage(1, id, "recipes", JsonData.arr(
                        recipe("arcane_workbench/wand_cap_" + material + "_inert"),
                        recipe("infusion/wand_cap_" + material))));
    }

    /**
     * Builds one research entry and writes it for the given module. Stages keep the order they are
     * passed in, and each stage carries its own stage_N text key through stage. The name uses
     * titleKey(id), so the language side must call titleKey with this same id.
     */
    private static void entry(JsonData data, CompatModule module, String id, String category, int column, int row,
            List<String> meta, List<String> parents, String icon, JsonArray noteAspects, int complexity,
            JsonObject... stages) {
        JsonObject json = JsonData.obj(
                "category", category,
                "name", titleKey(id),
                "column", column, "row", row,
                "icons", JsonData.arr(icon),
                "note_aspects", noteAspects,
                "complexity", complexity);
        // Stages are copied into a new array in the order given, so stage 0 must be passed first
        // for its index to match its place.
        JsonArray stageArray = new JsonArray();
        for (JsonObject s : stages) {
            stageArray.add(s);
        }
        json.add("stages", stageArray);
        // The parents and meta keys are left out when their lists are empty, so an entry with no
        // parents has no parents key at all.
        if (!parents.isEmpty()) {
            JsonArray parentArray = new JsonArray();
            parents.forEach(parentArray::add);
            json.add("parents", parentArray);
        }
        if (!meta.isEmpty()) {
            JsonArray metaArray = new JsonArray();
            meta.forEach(metaArray::add);
            json.add("meta", metaArray);
        }
        // Uses everything after the first colon as the file path, for example "ns:cap_vibranium"
        // gives "cap_vibranium". An id with no colon gives indexOf -1, so the whole id is used.
        String path = id.substring(id.indexOf(':') + 1);
        // The file goes under the module's namespace and is wrapped by JsonData.withConditions for
        // that module, so each module's research ships with its own conditions.
        data.add("data/" + module.namespace() + "/thaumaturge/research_entry/" + path + ".json",
                JsonData.withConditions(json, module));
    }

    /**
     * The extra arguments are alternating keys and values handed to JsonData.obj. The text key is
     * then added to them, for example stage(1, "a:b") gets "research.a.b.stage_1".
     */
    private static JsonObject stage(int index, String id, Object... extra) {
        JsonObject stage = JsonData.obj(extra);
        stage.addProperty("text", stageKey(id, index));
        return stage;
    }

    /**
     * One knowledge requirement, such as theory points in a category.
     */
    private static JsonObject knowledge(String type, String category, int amount) {
        return JsonData.obj("type", type, "category", category, "amount", amount);
    }

    /**
     * One aspect and amount pair, the shape used in formulas and note aspects.
     */
    private static JsonObject aspect(String aspect, int amount) {
        return JsonData.obj("aspect", aspect, "amount", amount);
    }

    /**
     * Always prefixes ATM's namespace and "thaumaturge/", for example "crucible/x" gives
     * ATM.id("thaumaturge/crucible/x"). That is why allTheOres builds its ids directly.
     */
    private static String recipe(String path) {
        return ATM.id("thaumaturge/" + path).toString();
    }

    /**
     * Replaces every colon with a dot, so "a:b" gives "research.a.b.title".
     */
    private static String titleKey(String id) {
        return "research." + id.replace(':', '.') + ".title";
    }

    /**
     * Same pattern as titleKey with a stage suffix: "a:b" and 0 give "research.a.b.stage_0".
     */
    private static String stageKey(String id, int stage) {
        return "research." + id.replace(':', '.') + ".stage_" + stage;
    }

    /**
     * Adds text only for the module passed in. ATM gets the category name and every ATM entry, ATO
     * gets ore purification, and any other module adds nothing. Each key is rebuilt from the same
     * ids as the JSON, so changing an id on one side alone leaves that entry without text.
     */
    public static void language(LanguageProvider provider, CompatModule module) {
        if (module == ATM) {
            // The key is the category id with its colon turned into a dot, prefixed with
            // research_category.
            provider.add("research_category." + CATEGORY.replace(':', '.'), "All the Mods");

            // Each call through text fills the title plus stage_0 and stage_1, which matches
            // entries built with exactly two stages.
            text(provider, OMNIUM, "Omnium",
                    "Some metals refuse to be ordinary. Allthemodium, Vibranium and Unobtainium all carry an aspect I have never seen before, "
                            + "a dense knot of craft and desire that I have taken to calling Omnium.<BR>"
                            + "If I study it properly, it should be possible to bind it into crystals like any other essentia.",
                    "Omnium crystallises in the crucible like any other aspect, though it takes a quartz nugget to give it a shape "
                            + "it is willing to keep.");

            text(provider, MODIUM_PURIFICATION, "Modium Purification",
                    "The purification that works so well on iron and gold fails on the stranger metals. "
                            + "Their impurities simply cling harder.<BR>"
                            + "Perhaps a little Omnium in the crucible will persuade them to let go.",
                    "With Omnium in the crucible, raw Allthemodium, Vibranium and Unobtainium purify into native clusters that smelt into "
                            + "twice the metal. The Omnium consumed is about what the extra ingot carries.");

            text(provider, cap("allthemodium"), "Allthemodium Wand Caps",
                    "Allthemodium holds vis more stubbornly than any metal I have worked with. "
                            + "Shaped into caps, it should let a wand waste far less of its charge.<BR>"
                            + "I will need an ingot to study.",
                    "Five nuggets around an Omnium crystal form the cap at the arcane workbench. "
                            + "An infusion then wakes it.");

            text(provider, cap("vibranium"), "Vibranium Wand Caps",
                    "Vibranium drinks in force instead of resisting it. "
                            + "A cap of it should channel vis even more freely than Allthemodium.<BR>"
                            + "I will need an ingot to study.",
                    "The vibranium cap is formed and woken the same way as the allthemodium cap, but the infusion demands far more.");

            text(provider, cap("unobtainium"), "Unobtainium Wand Caps",
                    "Unobtainium earns its name. It shrugs off every technique I know, and the only creature I have seen bend that kind of power is the Piglich. "
                            + "I should study one before I try to work this metal.<BR>"
                            + "I will also need an ingot.",
                    "Whatever the Piglich taught me was enough. "
                            + "The unobtainium cap is the finest I can make, and the most demanding to wake.");

            woodText(provider, "ancient", "Ancient", "Terra",
                    "The ancient trees of the Other have grown slowly for so long that vis has soaked into every ring, and the wood still draws on the earth it grew from.");
            woodText(provider, "soul", "Soul", "Aer",
                    "Soul trees take root in the soul sand valleys of the Other. Something restless drifts through their wood, light as breath.");
            woodText(provider, "demonic", "Demonic", "Ignis",
                    "Demonic trees thrive in the crimson and warped forests of the Other, and their wood is never quite cool to the touch.");

            text(provider, ALLOYED_ALTAR, "Alloyed Infusion",
                    "The alloys of Allthemodium, Vibranium and Unobtainium hold Omnium more evenly than any of the metals alone. "
                            + "Fused into arcane stone, they might steady an infusion altar better than anything the ancients built.<BR>"
                            + "I will need an ingot of each alloy to study.",
                    "Arcane stone fused with all three alloys rises into pillars under salis mundus, just like an ordinary altar. "
                            + "Alloyed pillars quicken the infusion, ease its essentia cost and steady it. "
                            + "Alloyed pedestals trim the cost a little further.");

            text(provider, ALLOYED_INFUSION_STONE, "Alloyed Infusion Stone",
                    "The cost stone slows the matrix and the speed stone makes it greedy. "
                            + "Bound together with the alloys, perhaps I can keep the best of both.",
                    "Placed beneath the pillars of an altar, each alloyed infusion stone quickens the matrix and lowers its essentia cost.");

            text(provider, ALLOYED_SMELTERY, "Alloyed Essentia Smeltery",
                    "Even the void metal smeltery wastes some of what it burns. "
                            + "Lined with the alloys, it should lose almost nothing, and work faster too.<BR>"
                            + "I will need an ingot of each alloy to study.",
                    "The alloyed smeltery renders items into essentia faster than any other smeltery and loses almost nothing.");

            // The Piglich entry has a single stage, so its keys are added directly instead of
            // through text, which would also add a stage_1. It is keyed on ATM.id("piglich"), the
            // same id its JSON name uses, not on its file path.
            provider.add(titleKey(ATM.id("piglich").toString()), "The Piglich");
            provider.add(stageKey(ATM.id("piglich").toString(), 0),
                    "A piglin that refused to die, wrapped in soul fire and old magic. "
                            + "Its heart still beats with Omnium.<BR>Whatever holds Unobtainium together, the Piglich has learned to bend it.");
        } else if (module == ATO) {
            // The key comes from ORE_PURIFICATION, the same ATO id its JSON entry uses.
            text(provider, ORE_PURIFICATION, "Ore Purification",
                    "Metal purification should work on the less common metals as well, if I adjust the process to their quirks.",
                    "Aluminum, iridium, nickel, osmium, platinum, uranium and zinc can now be purified into native clusters that smelt into twice the metal.");
        }
    }

    /**
     * Adds the rod and staff text for one wood, inserting its display title, primal name and lore
     * into fixed sentences.
     */
    private static void woodText(LanguageProvider provider, String name, String title, String primal, String lore) {
        // Looks the wood up by name in ThaumaturgeWoods.ALL, so rod and staff return the same ids
        // the JSON loop used. A name with no match makes orElseThrow throw and stops the language
        // generation.
        ThaumaturgeWoods.Wood wood = ThaumaturgeWoods.ALL.stream()
                .filter(w -> w.name().equals(name)).findFirst().orElseThrow();
        // The lore is followed by a fixed closing line for the first stage. The second stage names
        // the wood and its primal inside the sentence.
        text(provider, rod(wood), title + " Wand Rods",
                lore + " A rod of it should hold a little more than silverwood.<BR>I need a log to study.",
                "Infused with primal essentia, Omnium and an allthemodium ingot, " + name
                        + " wood becomes a wand rod that holds 125 vis and slowly replenishes its " + primal + ".");
        // The staff text is built only from the name and primal. The lore passed in is used only
        // for the rod.
        text(provider, staff(wood), title + " Staves",
                "Two " + name + " rods bound end to end around a primal charm should make a staff core worthy of the wood.",
                "The " + name + " staff core holds 275 vis and replenishes " + primal + " like the rod.");
    }

    /**
     * Writes the three keys that a two-stage entry from entry reads: the title, then stage_0 and
     * stage_1, each derived from the same id.
     */
    private static void text(LanguageProvider provider, String id, String title, String stage0, String stage1) {
        provider.add(titleKey(id), title);
        provider.add(stageKey(id, 0), stage0);
        provider.add(stageKey(id, 1), stage1);
    }
}
