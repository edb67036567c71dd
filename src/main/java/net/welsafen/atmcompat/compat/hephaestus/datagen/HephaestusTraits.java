/*
 * Generates datapack JSON and translation entries for tool traits. `build` first writes two tag
 * files: an entity tag and a block tag, which the prionic and midas traits point to through
 * `MEATY` and `MIDAS_CONVERTIBLE`. It then writes each of this module's traits, the built-in
 * traits and, when that module is active, the thaumaturge traits. Every trait body comes from
 * `definition`, whose per-level numbers mostly come from `levels`. That body is then passed to
 * `JsonData.withConditions` with a module and any extra conditions before `data.add` stores it
 * under a path. `language` adds a name key and a description key for each trait. All members are
 * static and there is no mutable state.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.hephaestus.AncientTrait;
import net.welsafen.atmcompat.compat.hephaestus.FalseTrait;
import net.welsafen.atmcompat.compat.hephaestus.ReclaimingTrait;
import net.welsafen.atmcompat.compat.hephaestus.StudiousTrait;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Generates the {@code hephaestus_tools} trait definitions, the tags they use and their translations.
 *
 * <p>The module's own traits are written under {@code data/<namespace>/hephaestus_tools/traits/};
 * the built-in traits are written into the {@code hephaestus_tools} namespace.
 */
public final class HephaestusTraits {
    /**
     * Provides the namespace for the tag files, trait files, own effect types and translation
     * keys. It is also the module handed to `withConditions` by `builtIn` and by the
     * three-argument `trait` overload.
     */
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS;
    /**
     * Used twice: `build` checks it to decide whether the thaumaturge traits are written at all,
     * and those traits are filed and conditioned under it instead of `MODULE`.
     */
    private static final CompatModule THAUMATURGE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_THAUMATURGE;

    /**
     * `PRIONIC` and `TASTY` are full namespaced ids built from the same `MODULE` as the trait file
     * names used in `build`.
     */
    public static final String PRIONIC = MODULE.id("prionic").toString();
    public static final String TASTY = MODULE.id("tasty").toString();
    /**
     * Taken from `StudiousTrait.ID`, not from `MODULE.id`, so its value follows that class's id.
     */
    public static final String STUDIOUS = StudiousTrait.ID.toString();
    /**
     * `MEATY` and `MIDAS_CONVERTIBLE` name the tags whose files `build` writes under `data/<MODULE
     * namespace>/tags/...`. The tag file names and these paths must be changed together.
     */
    private static final String MEATY = MODULE.id("meaty").toString();
    private static final String MIDAS_CONVERTIBLE = MODULE.id("midas_convertible").toString();

    /**
     * A fixed path in the `hephaestus_tools` namespace, so `builtIn` writes there no matter what
     * `MODULE`'s namespace is.
     */
    private static final String TOOLS_TRAITS = "data/hephaestus_tools/hephaestus_tools/traits/";

    /** Number of levels most traits declare. */
    private static final int MAX_LEVEL = 3;

    /** Hephaestus tool namespaced key, e.g. {@code tools("bonus_damage")} -> {@code hephaestus_tools:bonus_damage}. */
    private static String tools(String path) {
        // Plain string concatenation with no check on `path`.
        return "hephaestus_tools:" + path;
    }

    /** One of this module's own effect types. */
    private static String own(String path) {
        // The effect type is namespaced under `MODULE` even when the trait itself is filed under
        // `THAUMATURGE`.
        return MODULE.id(path).toString();
    }

    private HephaestusTraits() {
    }

    /**
     * Writes every file through `data.add`. Built-in traits are written on every call, while
     * thaumaturge traits depend on `THAUMATURGE.isActive()` at the moment of the call.
     */
    public static void build(JsonData data) {
        // The tag id is `MODULE`'s namespace plus `meaty`, which `MEATY` refers to in the prionic
        // condition.
        data.add("data/" + MODULE.namespace() + "/tags/entity_type/meaty.json", JsonData.obj("values",
                JsonData.arr("minecraft:pig", "minecraft:cow", "minecraft:mooshroom", "minecraft:sheep",
                        "minecraft:chicken", "minecraft:rabbit", "minecraft:hoglin")));
        // Blocks the midas trait turns into gold nuggets.
        data.add("data/" + MODULE.namespace() + "/tags/block/midas_convertible.json", JsonData.obj("values",
                JsonData.arr("#c:ores", "#minecraft:coal_ores", "#minecraft:copper_ores", "#minecraft:diamond_ores",
                        "#minecraft:emerald_ores", "#minecraft:gold_ores", "#minecraft:iron_ores",
                        "#minecraft:lapis_ores", "#minecraft:redstone_ores", "#c:stones", "#c:cobblestones", "#c:netherracks", "#c:end_stones",
                        "#minecraft:base_stone_overworld", "#minecraft:base_stone_nether",
                        "#minecraft:dirt", "#c:gravels")));

        // --- All The Mods traits --------------------------------------------------------------

        // Bonus damage against entities in the meaty tag.
        trait(data, "prionic", definition(2,
                JsonData.obj("type", tools("bonus_damage"),
                        "amount", JsonData.arr(2.5f, 5.0f),
                        "condition", JsonData.obj("type", tools("target_in_tag"), "tag", MEATY))));

        // `levels(2)` widens 2 to a float, giving nutrition [2.0, 4.0, 6.0]. Durability cost
        // becomes [10.0, 20.0, 30.0]. Saturation is one number shared by all levels.
        trait(data, "tasty", definition(MAX_LEVEL,
                JsonData.obj("type", own("edible"), "nutrition", levels(2), "saturation", 0.3f,
                        "durability_cost", levels(10))));

        // Traits without JSON effects: only their level count is defined here.
        for (String bare : new String[]{AncientTrait.ID.getPath(), ReclaimingTrait.ID.getPath(), StudiousTrait.ID.getPath(), FalseTrait.ID.getPath()}) {
            // The false trait gets one level and the other three get `MAX_LEVEL`. No effects are
            // passed, so each file holds only `max_level`. Only `getPath()` is used, so the file
            // lands in `MODULE`'s namespace whatever namespace the class id has.
            trait(data, bare, definition(bare.equals(FalseTrait.ID.getPath()) ? 1 : MAX_LEVEL));
        }

        // Durability identity traits: chance of skipping wear (sturdy), or of extra wear (brittle).
        trait(data, "sturdy", definition(MAX_LEVEL, JsonData.obj("type", own("wear_chance"), "chance", levels(0.175f), "change", -1)));
        // Brittle's chance is [0.1, 0.2, 0.3] with change +1. Sturdy uses 0.175, which gives
        // [0.175, 0.35, 0.525] with change -1.
        trait(data, "brittle", definition(MAX_LEVEL, JsonData.obj("type", own("wear_chance"), "chance", levels(0.1f), "change", 1)));
        // A single-level trait whose values are plain numbers, not per-level arrays.
        trait(data, "tanned", definition(1, JsonData.obj("type", own("wear_cap"), "max", 1, "area_max", 0)));

        // Repair and progression identity traits.
        trait(data, "workable", definition(MAX_LEVEL, JsonData.obj("type", own("repair_bonus"), "share", levels(0.5f))));
        // Steadfast's efficiency is [0.25, 0.5, 0.75].
        trait(data, "steadfast", definition(MAX_LEVEL, JsonData.obj("type", own("broken_efficiency"), "efficiency", levels(0.25f))));
        // Seasoned adds [0.02, 0.04, 0.06] per tool level, at trait levels 1 to 3.
        trait(data, "seasoned", definition(MAX_LEVEL, JsonData.obj("type", own("tool_level_durability"), "per_tool_level", levels(0.02f))));

        // Offensive and environmental damage traits.
        trait(data, "magmatic", definition(MAX_LEVEL,
                JsonData.obj("type", own("autosmelt")),
                JsonData.obj("type", own("ignite"), "seconds", levels(4f))));
        // The two effects are stored in the effects array in argument order: bonus damage first,
        // underwater mining second.
        trait(data, "aquatic", definition(MAX_LEVEL,
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(2f), "condition",
                        JsonData.obj("type", tools("target_in_tag"), "tag", "minecraft:aquatic")),
                JsonData.obj("type", own("underwater_mining"))));
        // The condition is an own effect type, not a tag check, so no tag file is involved.
        trait(data, "chilled", definition(MAX_LEVEL,
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(2f),
                        "condition", JsonData.obj("type", own("target_fire_immune")))));
        // Each effect gets its own heat scale object with the same 1.25 threshold, so the two
        // thresholds can be changed independently.
        trait(data, "searing", definition(MAX_LEVEL,
                JsonData.obj("type", tools("break_speed"), "amount", levels(4f),
                        "scale", JsonData.obj("type", own("heat"), "above", 1.25f)),
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(1.5f),
                        "scale", JsonData.obj("type", own("heat"), "above", 1.25f))));
        // With `operation` set to `multiply`, both amounts are [0.125, 0.25, 0.375] and are scaled
        // by wear.
        trait(data, "sharp", definition(MAX_LEVEL,
                JsonData.obj("type", tools("break_speed"), "amount", levels(0.125f), "operation", "multiply",
                        "scale", JsonData.obj("type", tools("wear"))),
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(0.125f), "operation", "multiply",
                        "scale", JsonData.obj("type", tools("wear")))));

        // Mining-result traits.
        trait(data, "rockhound", definition(MAX_LEVEL,
                JsonData.obj("type", own("bonus_drops"), "tag", "c:gems",
                        "chance", levels(0.15f), "multiplier", 0.5f)));
        // Min is [4.0, 8.0, 12.0] and max is [8.0, 16.0, 24.0], so at every level max is twice
        // min. The tag it reads is the block tag written at the top of `build`.
        trait(data, "midas", definition(MAX_LEVEL,
                JsonData.obj("type", own("midas"), "tag", MIDAS_CONVERTIBLE,
                        "result", "minecraft:gold_nugget", "min", levels(4f), "max", levels(8f))));

        // Status-effect and life-steal attack traits.
        trait(data, "venomous", definition(MAX_LEVEL,
                JsonData.obj("type", own("target_effect"), "effect", "minecraft:poison", "duration", levels(80))));
        // Duration rises as [30, 60, 90], but the amplifier is fixed at 3 for every level.
        trait(data, "sticky", definition(MAX_LEVEL,
                JsonData.obj("type", own("target_effect"), "effect", "minecraft:slowness",
                        "duration", levels(30), "amplifier", 3)));
        // Duration is [100.0, 200.0, 300.0].
        trait(data, "enderference", definition(MAX_LEVEL,
                JsonData.obj("type", own("enderference"), "duration", levels(100))));
        // Share is [0.05, 0.1, 0.15]. Level 3 shows why `levels` rounds: 0.05f × 3 × 10000 rounds
        // to 1500, which divided back gives 0.15.
        trait(data, "necrotic", definition(MAX_LEVEL,
                JsonData.obj("type", own("lifesteal"), "share", levels(0.05f), "critical_only", true)));

        // Written by hand instead of with `levels`, because level 1 adds 0. Its three entries must
        // stay matched to `MAX_LEVEL`.
        trait(data, "smashing", definition(MAX_LEVEL,
                JsonData.obj("type", own("smash"), "extra_per_block", JsonData.arr(0f, 0.5f, 1f))));

        // Traits applying effects from optional mods load only when that mod is present.
        trait(data, "lacerating", definition(MAX_LEVEL, JsonData.obj("type", own("target_effect"),
                "effect", "apothic_attributes:bleeding", "duration", levels(120),
                "extend", true, "full_charge", true)),
                new ModLoadedCondition("apothic_attributes"));
        // The `ModLoadedCondition` goes through the varargs into `withConditions`, next to the
        // `MODULE` condition.
        trait(data, "freezing", definition(MAX_LEVEL, JsonData.obj("type", own("target_effect"),
                "effect", "forcecraft:frozen", "duration", levels(100))),
                new ModLoadedCondition("forcecraft"));
        // Wraps the tag check in the own `not` type, so the effect applies only to targets outside
        // that tag.
        trait(data, "time", definition(MAX_LEVEL, JsonData.obj("type", own("target_effect"),
                "effect", "forcecraft:time_slowdown", "duration", levels(100),
                "condition", JsonData.obj("type", own("not"), "condition",
                        JsonData.obj("type", tools("target_in_tag"), "tag", "forcecraft:ticking_not_supported")))),
                new ModLoadedCondition("forcecraft"));

        // Runs before the thaumaturge check, so built-in traits are generated in either case.
        builtInTraits(data);

        // When the module is inactive, no thaumaturge trait files are written.
        if (THAUMATURGE.isActive()) {
            thaumaturgeTraits(data);
        }
    }

    // --- Thaumaturge traits ---------------------------------------------------------------

    private static void thaumaturgeTraits(JsonData data) {
        // The file goes under `THAUMATURGE`'s namespace, but `own("aura_vis")` still uses
        // `MODULE`'s namespace for the scale type.
        trait(data, THAUMATURGE, "vis_attuned", definition(MAX_LEVEL,
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(0.25f), "operation", "multiply",
                        "scale", JsonData.obj("type", own("aura_vis")))));
        // Interval and vis cost per durability are fixed. Only the repair amount grows, as [1.0,
        // 2.0, 3.0].
        trait(data, THAUMATURGE, "arcane_mending", definition(MAX_LEVEL,
                JsonData.obj("type", own("vis_repair"), "interval", 20, "amount", levels(1f), "vis_per_durability", 1f)));
        // Three stat effects plus a flux effect. Attack speed is added as [0.5, 1.0, 1.5] while
        // the other two stats are multiplied.
        trait(data, THAUMATURGE, "fluxing", definition(MAX_LEVEL,
                stat("stat_multiply", "mining_speed", levels(0.25f)),
                stat("stat_multiply", "attack_damage", levels(0.5f)),
                stat("stat_add", "attack_speed", levels(0.5f)),
                JsonData.obj("type", own("add_flux"), "chance", levels(0.25f), "amount", 1f)));
    }

    // --- Built-in Hephaestus traits --------------------------------------------------------

    private static void builtInTraits(JsonData data) {
        // Every built-in trait gets `MAX_LEVEL` levels, because `builtIn` does not take a level
        // count.
        builtIn(data, "cultivated", JsonData.obj("type", tools("repair_over_time"),
                "interval", 40, "amount", levels(1f), "while_broken", true));
        // Durability multiplier is [0.4, 0.8, 1.2].
        builtIn(data, "dense", stat("stat_multiply", "durability", levels(0.4f)));
        // Per-depth amount is [0.004, 0.008, 0.012], capped at [0.5, 1.0, 1.5].
        builtIn(data, "dwarven", JsonData.obj("type", tools("break_speed"),
                "amount", levels(0.004f), "max", levels(0.5f), "operation", "multiply",
                "scale", JsonData.obj("type", tools("depth"))));
        builtIn(data, "featherweight",
                stat("stat_multiply", "mining_speed", levels(0.07f)),
                stat("stat_add", "attack_speed", levels(0.3f)));
        // The attack speed penalty is a constant -0.4 at every level, not a per-level array.
        builtIn(data, "heavy",
                stat("stat_multiply", "attack_damage", levels(0.2f)),
                stat("stat_add", "attack_speed", -0.4f));
        builtIn(data, "jagged", JsonData.obj("type", tools("bonus_damage"),
                "amount", levels(3f), "scale", JsonData.obj("type", tools("wear"))));
        builtIn(data, "lightweight",
                stat("stat_multiply", "mining_speed", levels(0.05f)),
                stat("stat_add", "attack_speed", levels(0.5f)));
        // Interval 5 is fixed. Radius is [5, 10, 15] and strength is [0.12, 0.24, 0.36], applied
        // only while equipped in the hand.
        builtIn(data, "magnetic", JsonData.obj("type", tools("pull_items"),
                "interval", 5, "radius", levels(5f), "strength", levels(0.12f),
                "condition", JsonData.obj("type", tools("equipped"), "slot", "hand")));
        builtIn(data, "maintained", JsonData.obj("type", tools("break_speed"), "amount", levels(0.25f),
                "operation", "multiply", "scale", JsonData.obj("type", tools("durability_left"))));
        // Bonus is [0.2, 0.4, 0.6] per armor point, capped at [4, 8, 12].
        builtIn(data, "pierce", JsonData.obj("type", tools("bonus_damage"), "amount", levels(0.2f),
                "max", levels(4f), "scale", JsonData.obj("type", tools("target_armor"))));
        builtIn(data, "shock", JsonData.obj("type", tools("bonus_damage"), "amount", levels(2.5f),
                "condition", JsonData.obj("type", tools("target_wet"))));
        builtIn(data, "smite", JsonData.obj("type", tools("bonus_damage"), "amount", levels(2.5f),
                "condition", JsonData.obj("type", tools("target_in_tag"), "tag", "minecraft:sensitive_to_smite")));
        builtIn(data, "solid", stat("stat_multiply", "durability", levels(0.25f)));
        builtIn(data, "stonebound", JsonData.obj("type", tools("break_speed"), "amount", levels(0.5f),
                "operation", "multiply", "scale", JsonData.obj("type", tools("wear"))));
        // Mirrors searing, but uses a cold scale below 0.75 instead of heat above 1.25.
        builtIn(data, "temperate", JsonData.obj("type", tools("break_speed"), "amount", levels(4f),
                        "scale", JsonData.obj("type", tools("cold"), "below", 0.75f)),
                JsonData.obj("type", tools("bonus_damage"), "amount", levels(1.5f),
                        "scale", JsonData.obj("type", tools("cold"), "below", 0.75f)));
    }

    // --- Language -------------------------------------------------------------------------

    public static void language(LanguageProvider provider) {
        // Keys use `MODULE`'s namespace for every trait here, including the three thaumaturge
        // traits filed under `THAUMATURGE`. No entries are added for the built-in traits.
        traitName(provider, "prionic", "Prionic", "Bonus damage against meaty animals like pigs, cows and hoglins.");
        traitName(provider, "tasty", "Tasty", "Hold right-click to eat the tool when hungry, at the cost of durability.");
        // The name comes from the class id's path, so the key matches the file name written by the
        // bare-trait loop.
        traitName(provider, StudiousTrait.ID.getPath(), "Studious", "The tool gains more tool experience.");
        traitName(provider, "sturdy", "Sturdy", "Chance to skip wear.");
        traitName(provider, "brittle", "Brittle", "Chance of extra wear.");
        traitName(provider, "tanned", "Tanned", "No action costs more than 1 durability, and area mining wears only the block you hit.");
        traitName(provider, "workable", "Workable", "Repairs restore more durability.");
        traitName(provider, "steadfast", "Steadfast", "Keeps working when broken, at reduced mining speed and damage.");
        traitName(provider, "seasoned", "Seasoned", "Gains durability as the tool levels up.");
        traitName(provider, "magmatic", "Magmatic", "Smelts what it mines and sets targets on fire.");
        traitName(provider, "aquatic", "Aquatic", "Extra damage to aquatic mobs, and full mining speed underwater.");
        traitName(provider, "chilled", "Chilled", "Extra damage to fire-immune mobs.");
        traitName(provider, "searing", "Searing", "Mines faster and hits harder in hot places.");
        traitName(provider, AncientTrait.ID.getPath(), "Ancient", "Mined blocks and slain mobs drop more experience.");
        traitName(provider, "sharp", "Sharp", "Mines faster and hits harder as it wears down.");
        traitName(provider, "rockhound", "Rockhound", "Chance of extra gems when mining.");
        traitName(provider, "midas", "Midas", "Ores, stone and dirt also drop gold nuggets when mined.");
        traitName(provider, "venomous", "Venomous", "Poisons the target.");
        traitName(provider, "sticky", "Sticky", "Hits slow the target down.");
        traitName(provider, "enderference", "Enderference", "Endermen and shulkers it hits can't teleport for a while.");
        traitName(provider, "necrotic", "Necrotic", "Heals you for part of the damage you deal.");
        traitName(provider, "lacerating", "Lacerating", "Makes the target bleed.");
        traitName(provider, "smashing", "Smashing", "Hit while falling to smash like a mace.");
        traitName(provider, "freezing", "Freezing", "Hits freeze the target in place.");
        traitName(provider, "time", "Time", "Hits stop the target in time.");
        traitName(provider, FalseTrait.ID.getPath(), "False", "Never deals a killing blow: the target is left barely alive.");
        traitName(provider, ReclaimingTrait.ID.getPath(), "Reclaiming", "Experience you pick up repairs the tool in your hand.");
        traitName(provider, "vis_attuned", "Vis-attuned", "Hits harder the more vis the aura around you holds.");
        traitName(provider, "arcane_mending", "Arcane Mending", "Repairs itself with vis drawn from the aura.");
        traitName(provider, "fluxing", "Fluxing", "Mines faster and hits harder and faster, but pollutes the aura with flux.");
    }

    /**
     * Each call adds two keys, so each trait name must be passed only once.
     */
    private static void traitName(LanguageProvider provider, String name, String title, String description) {
        provider.add("trait." + MODULE.namespace() + "." + name, title);
        provider.add("trait." + MODULE.namespace() + "." + name + ".desc", description);
    }

    // --- Helpers --------------------------------------------------------------------------

    /**
     * Level-scaled {@code amount} list: index {@code n} is the value at level {@code n + 1}, linear to
     * {@code levelOne} at level 1. Values are rounded to four decimals to avoid float noise in the JSON.
     */
    private static JsonArray levels(float levelOne) {
        // The array has exactly `MAX_LEVEL` entries, one per level from 1 upward.
        JsonArray values = new JsonArray();
        for (int level = 1; level <= MAX_LEVEL; level++) {
            // For example, with 0.175 at level 3: 0.175 × 3 × 10000 = 5250 after `Math.round`, and
            // 5250 / 10000 = 0.525.
            values.add(Math.round(levelOne * level * 10000f) / 10000f);
        }
        return values;
    }

    /**
     * Shorthand that files the trait under `MODULE`.
     */
    private static void trait(JsonData data, String name, JsonObject definition, ICondition... conditions) {
        trait(data, MODULE, name, definition, conditions);
    }

    /**
     * Emits a trait under the given module's namespace, conditioned on that module plus any extra conditions.
     */
    private static void trait(JsonData data, CompatModule module, String name, JsonObject definition,
                              ICondition... conditions) {
        // The path is built from the module's namespace and the trait name. Two calls with the
        // same module and name give the same path.
        data.add("data/" + module.namespace() + "/hephaestus_tools/traits/" + name + ".json",
                JsonData.withConditions(definition, module, conditions));
    }

    private static void builtIn(JsonData data, String name, JsonObject... effects) {
        // Always files under the `hephaestus_tools` namespace, but conditions the file on `MODULE`
        // with no extra conditions.
        data.add(TOOLS_TRAITS + name + ".json", JsonData.withConditions(definition(MAX_LEVEL, effects), MODULE));
    }

    private static JsonObject definition(int maxLevel, JsonObject... effects) {
        // A new object is made on each call, so the effect objects passed in are copied into it
        // and never shared between definitions.
        JsonObject definition = JsonData.obj("max_level", maxLevel);
        // Emit "effects" only when non-empty so bare traits contribute just max_level.
        if (effects.length > 0) {
            JsonArray array = new JsonArray();
            for (JsonObject effect : effects) {
                array.add(effect);
            }
            definition.add("effects", array);
        }
        return definition;
    }

    private static JsonObject stat(String type, String stat, Object amount) {
        // `amount` is typed as `Object` so it can take either a per-level array or a single float,
        // as heavy's -0.4 does.
        return JsonData.obj("type", tools(type), "amount", amount, "stat", stat);
    }
}
