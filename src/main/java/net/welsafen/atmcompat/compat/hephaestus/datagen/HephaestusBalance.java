/*
 * Builds a fixed table of material balance rows, keyed by material name, which the static block
 * fills once when the class is first initialized. Each row pairs a group label and integer score
 * with a profile label, head stats, a namespaced tier id, a four-value Handle and a binding
 * durability. Nothing is computed: every number is a literal passed through add, so the table is
 * used only by reading MATERIALS. Its iteration order is the order in which the add calls run.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static holder only: final plus the private constructor mean it can be neither subclassed nor
 * instantiated, and all access goes through MATERIALS.
 */
public final class HephaestusBalance {
    /**
     * One material's values. The key is not stored here, so a Row read on its own does not say
     * which material it belongs to. Across the table, score runs from 1 to 10, with group "early"
     * for scores 1 to 3, "mid" for 4 to 6 and "late" for 7 to 10.
     */
    public record Row(String group, int score, String profile, int durability, float miningSpeed, float attackDamage, String tier, Handle handle, int bindingDurability) {
    }

    /**
     * Four signed offsets, between -0.35 and 0.35 in every row. Within one group, all rows with
     * the same profile share the same Handle. For example, every "fast" row is (-0.15, 0.15, 0, 0)
     * in early, (-0.2, 0.25, 0, 0) in mid and (-0.25, 0.35, 0, 0) in late, so offsets widen as the
     * group advances.
     */
    public record Handle(float durability, float speed, float damage, float attackSpeed) {
    }

    /**
     * LinkedHashMap keeps insertion order, so iteration yields rows by ascending score and, within
     * one score, by name alphabetically, exactly as the add calls are written. This declaration
     * must stay above the static block: static initializers run in text order, and if it came
     * later, add would put into a null map and class initialization would fail.
     */
    public static final Map<String, Row> MATERIALS = new LinkedHashMap<>();

    static {
        // In every row, the last argument equals durability divided by five, rounded to the
        // nearest multiple of five. Here 100 / 5 = 20; for rock, 131 / 5 = 26.2 gives 25; for
        // wood, 59 / 5 = 11.8 gives 10.
        add("bone", "early", 1, "hard", 100, 3.0F, 1.75F, "hephaestus_tools:stone", new Handle(0.0F, -0.15F, 0.15F, 0.0F), 20);
        add("flint", "early", 1, "sharp", 100, 4.75F, 1.0F, "hephaestus_tools:stone", new Handle(-0.2F, 0.1F, 0.1F, 0.0F), 20);
        // Early "balanced" rows carry an all-zero Handle, and meat, wood and gold are the only
        // rows with 0.0 attack damage.
        add("meat", "early", 1, "balanced", 100, 3.0F, 0.0F, "hephaestus_tools:wood", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 20);
        add("rock", "early", 1, "durable", 131, 4.0F, 1.0F, "hephaestus_tools:stone", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 25);
        add("wood", "early", 1, "balanced", 59, 2.0F, 0.0F, "hephaestus_tools:wood", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 10);
        // Score 2 begins here; the alphabetical ordering restarts within each score, so a new
        // material goes among rows of its own score, not at the end.
        add("aluminum", "early", 2, "fast", 190, 7.5F, 1.25F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 40);
        add("amethyst", "early", 2, "sharp", 130, 6.25F, 2.25F, "hephaestus_tools:iron", new Handle(-0.2F, 0.1F, 0.1F, 0.0F), 25);
        add("copper", "early", 2, "fast", 190, 5.0F, 1.0F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 40);
        add("iron", "early", 2, "balanced", 250, 6.0F, 2.0F, "hephaestus_tools:iron", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 50);
        add("lapis", "early", 2, "balanced", 180, 5.0F, 1.25F, "hephaestus_tools:stone", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 35);
        add("prosperity", "early", 2, "fast", 140, 6.75F, 0.75F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 30);
        add("slime", "early", 2, "durable", 360, 4.75F, 1.25F, "hephaestus_tools:stone", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 70);
        add("tin", "early", 2, "balanced", 190, 5.0F, 1.25F, "hephaestus_tools:stone", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 40);
        add("zinc", "early", 2, "durable", 310, 4.25F, 0.75F, "hephaestus_tools:stone", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 60);
        add("brass", "early", 3, "fast", 250, 8.5F, 2.0F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 50);
        add("bronze", "early", 3, "durable", 640, 6.5F, 2.5F, "hephaestus_tools:iron", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 130);
        add("certus_quartz", "early", 3, "sharp", 190, 7.5F, 3.0F, "hephaestus_tools:iron", new Handle(-0.2F, 0.1F, 0.1F, 0.0F), 40);
        add("constantan", "early", 3, "fast", 270, 8.75F, 2.25F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 55);
        // Early "glass" rows are the only early ones with a positive fourth Handle value (0.1),
        // while "tank" rows such as lead have a negative one.
        add("electrum", "early", 3, "glass", 140, 9.5F, 2.5F, "hephaestus_tools:iron", new Handle(-0.25F, 0.15F, 0.0F, 0.1F), 30);
        add("ferricore", "early", 3, "balanced", 360, 7.25F, 2.75F, "hephaestus_tools:iron", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 70);
        // Lowest durability in the table: 32 / 5 = 6.4 rounds to a binding of 5.
        add("gold", "early", 3, "glass", 32, 12.0F, 0.0F, "hephaestus_tools:wood", new Handle(-0.25F, 0.15F, 0.0F, 0.1F), 5);
        add("invar", "early", 3, "durable", 600, 6.5F, 2.25F, "hephaestus_tools:iron", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 120);
        add("lead", "early", 3, "tank", 480, 5.25F, 2.75F, "hephaestus_tools:iron", new Handle(0.1F, -0.13F, 0.1F, -0.07F), 95);
        add("nickel", "early", 3, "balanced", 340, 7.0F, 2.75F, "hephaestus_tools:iron", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 70);
        add("osmium", "early", 3, "tank", 560, 5.75F, 3.0F, "hephaestus_tools:iron", new Handle(0.1F, -0.13F, 0.1F, -0.07F), 110);
        add("peridot", "early", 3, "fast", 280, 8.75F, 2.25F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 55);
        add("prudentium", "early", 3, "balanced", 300, 6.5F, 2.5F, "hephaestus_tools:iron", new Handle(0.0F, 0.0F, 0.0F, 0.0F), 60);
        add("redstone_alloy", "early", 3, "fast", 220, 8.25F, 1.75F, "hephaestus_tools:iron", new Handle(-0.15F, 0.15F, 0.0F, 0.0F), 45);
        add("ruby", "early", 3, "hard", 320, 6.75F, 4.25F, "hephaestus_tools:iron", new Handle(0.0F, -0.15F, 0.15F, 0.0F), 65);
        add("sapphire", "early", 3, "durable", 690, 6.75F, 2.5F, "hephaestus_tools:iron", new Handle(0.15F, -0.15F, 0.0F, 0.0F), 140);
        add("silver", "early", 3, "hard", 260, 6.25F, 3.75F, "hephaestus_tools:iron", new Handle(0.0F, -0.15F, 0.15F, 0.0F), 50);
        // The mid group starts at score 4. Its "hard" Handle is (0, -0.2, 0.25, 0), wider than the
        // early (0, -0.15, 0.15, 0) used by bone, ruby and silver.
        add("blaze", "mid", 4, "hard", 1420, 7.0F, 4.5F, "hephaestus_tools:iron", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 285);
        add("conductive_alloy", "mid", 4, "fast", 1270, 9.0F, 2.25F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 255);
        add("dark_gem", "mid", 4, "hard", 1420, 7.0F, 4.5F, "hephaestus_tools:iron", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 285);
        add("diamond", "mid", 4, "durable", 1561, 8.0F, 3.0F, "hephaestus_tools:diamond", new Handle(0.25F, -0.2F, 0.0F, 0.0F), 310);
        add("emerald", "mid", 4, "fast", 1460, 9.75F, 2.75F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 290);
        add("energized_copper", "mid", 4, "fast", 1270, 9.0F, 2.25F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 255);
        // Largest single offset in the table: -0.35 on the first Handle value, matched only by
        // energetic_alloy, the other mid "glass" row.
        add("energized_gold", "mid", 4, "glass", 1160, 10.5F, 3.25F, "hephaestus_tools:iron", new Handle(-0.35F, 0.25F, 0.0F, 0.15F), 230);
        add("fluix", "mid", 4, "fast", 1390, 9.5F, 2.75F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 280);
        add("force", "mid", 4, "hard", 1460, 7.25F, 4.5F, "hephaestus_tools:diamond", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 290);
        add("garnet", "mid", 4, "hard", 1390, 7.0F, 4.25F, "hephaestus_tools:diamond", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 280);
        add("moonstone", "mid", 4, "fast", 1360, 9.25F, 2.5F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 270);
        add("obsidian", "mid", 4, "tank", 2120, 6.25F, 3.5F, "hephaestus_tools:stone", new Handle(0.15F, -0.17F, 0.15F, -0.08F), 425);
        add("onyx", "mid", 4, "tank", 2030, 6.0F, 3.25F, "hephaestus_tools:diamond", new Handle(0.15F, -0.17F, 0.15F, -0.08F), 405);
        // Mid "balanced" rows use (0.02, 0.02, 0.02, 0) instead of the all-zero early Handle.
        add("platinum", "mid", 4, "balanced", 1780, 8.25F, 3.5F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 355);
        add("quartz", "mid", 4, "sharp", 1160, 8.25F, 3.5F, "hephaestus_tools:iron", new Handle(-0.25F, 0.15F, 0.15F, 0.0F), 230);
        add("spirit_attuned", "mid", 4, "fast", 1390, 9.5F, 2.75F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 280);
        add("steel", "mid", 4, "durable", 2360, 7.25F, 3.0F, "hephaestus_tools:diamond", new Handle(0.25F, -0.2F, 0.0F, 0.0F), 470);
        add("tertium", "mid", 4, "balanced", 1450, 7.25F, 2.75F, "hephaestus_tools:iron", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 290);
        add("topaz", "mid", 4, "fast", 1330, 9.25F, 2.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 265);
        add("uranium", "mid", 4, "hard", 1390, 7.0F, 4.25F, "hephaestus_tools:diamond", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 280);
        add("advanced_alloy", "mid", 5, "balanced", 2030, 9.0F, 4.0F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 405);
        add("blazegold", "mid", 5, "fast", 1740, 10.75F, 3.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 350);
        add("dark_steel", "mid", 5, "durable", 2890, 8.5F, 3.5F, "hephaestus_tools:diamond", new Handle(0.25F, -0.2F, 0.0F, 0.0F), 580);
        add("ender", "mid", 5, "fast", 1700, 10.5F, 3.25F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 340);
        add("energetic_alloy", "mid", 5, "glass", 1190, 11.5F, 3.75F, "hephaestus_tools:iron", new Handle(-0.35F, 0.25F, 0.0F, 0.15F), 240);
        add("fluxite", "mid", 5, "fast", 1740, 10.75F, 3.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 350);
        add("imperium", "mid", 5, "balanced", 1940, 8.75F, 3.75F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 390);
        add("iridium", "mid", 5, "durable", 2950, 8.5F, 3.75F, "hephaestus_tools:diamond", new Handle(0.25F, -0.2F, 0.0F, 0.0F), 590);
        add("lumium", "mid", 5, "fast", 1820, 11.0F, 3.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 365);
        add("pulsating_alloy", "mid", 5, "fast", 1590, 10.25F, 3.25F, "hephaestus_tools:iron", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 320);
        add("refined_glowstone", "mid", 5, "sharp", 1530, 10.0F, 4.75F, "hephaestus_tools:iron", new Handle(-0.25F, 0.15F, 0.15F, 0.0F), 305);
        add("signalum", "mid", 5, "fast", 1820, 11.0F, 3.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 365);
        add("soulium", "mid", 5, "hard", 1670, 8.0F, 5.0F, "hephaestus_tools:iron", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 335);
        add("thaumium", "mid", 5, "balanced", 1940, 8.75F, 3.75F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 390);
        add("adamant", "mid", 6, "durable", 3530, 9.5F, 4.25F, "hephaestus_tools:diamond", new Handle(0.25F, -0.2F, 0.0F, 0.0F), 705);
        add("ancient_debris", "mid", 6, "tank", 3040, 8.25F, 4.75F, "hephaestus_tools:diamond", new Handle(0.15F, -0.17F, 0.15F, -0.08F), 610);
        add("energized_alloy", "mid", 6, "balanced", 2540, 10.25F, 4.75F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 510);
        add("entro", "mid", 6, "fast", 2180, 11.75F, 4.25F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 435);
        add("heavy_core", "mid", 6, "tank", 3180, 8.5F, 5.0F, "hephaestus_tools:diamond", new Handle(0.15F, -0.17F, 0.15F, -0.08F), 635);
        add("iesnium", "mid", 6, "fast", 2130, 11.75F, 4.25F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 425);
        // Durability 2031 gives 406.2, which rounds to a binding of 405, the same as
        // advanced_alloy with 2030.
        add("netherite", "mid", 6, "balanced", 2031, 9.0F, 4.0F, "hephaestus_tools:netherite", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 405);
        add("refined_obsidian", "mid", 6, "tank", 3550, 9.0F, 5.25F, "hephaestus_tools:diamond", new Handle(0.15F, -0.17F, 0.15F, -0.08F), 710);
        add("soularium", "mid", 6, "hard", 2040, 9.0F, 5.75F, "hephaestus_tools:iron", new Handle(0.0F, -0.2F, 0.25F, 0.0F), 410);
        add("supremium", "mid", 6, "balanced", 2600, 10.25F, 5.0F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 520);
        add("titanium", "mid", 6, "balanced", 2720, 10.5F, 5.0F, "hephaestus_tools:diamond", new Handle(0.02F, 0.02F, 0.02F, 0.0F), 545);
        add("vibrant_alloy", "mid", 6, "fast", 2280, 12.0F, 4.5F, "hephaestus_tools:diamond", new Handle(-0.2F, 0.25F, 0.0F, 0.0F), 455);
        // The late group starts at score 7. This is its only "sharp" row, with Handle (-0.3, 0.2,
        // 0.2, 0).
        add("crystallized_alloy", "late", 7, "sharp", 1910, 11.5F, 5.5F, "hephaestus_tools:diamond", new Handle(-0.3F, 0.2F, 0.2F, 0.0F), 380);
        add("desh", "late", 7, "fast", 2140, 12.0F, 4.25F, "hephaestus_tools:diamond", new Handle(-0.25F, 0.35F, 0.0F, 0.0F), 430);
        add("duratium", "late", 7, "durable", 4350, 10.0F, 4.75F, "hephaestus_tools:netherite", new Handle(0.35F, -0.25F, 0.0F, 0.0F), 870);
        add("end_steel", "late", 7, "durable", 4000, 9.75F, 4.5F, "hephaestus_tools:netherite", new Handle(0.35F, -0.25F, 0.0F, 0.0F), 800);
        add("enderium", "late", 7, "fast", 2390, 12.5F, 4.75F, "hephaestus_tools:netherite", new Handle(-0.25F, 0.35F, 0.0F, 0.0F), 480);
        add("hellforged", "late", 7, "hard", 2320, 9.75F, 6.25F, "hephaestus_tools:netherite", new Handle(0.0F, -0.25F, 0.35F, 0.0F), 465);
        add("void_metal", "late", 7, "hard", 2200, 9.5F, 6.0F, "hephaestus_tools:netherite", new Handle(0.0F, -0.25F, 0.35F, 0.0F), 440);
        // This tier id uses a different namespace from the hephaestus_tools ids; tier strings are
        // stored exactly as given, with no lookup or check.
        add("allthemodium", "late", 8, "balanced", 5320, 13.5F, 7.0F, "allthemodium:allthemodium", new Handle(0.03F, 0.03F, 0.03F, 0.0F), 1065);
        add("awakened_supremium", "late", 8, "balanced", 3320, 11.5F, 5.5F, "hephaestus_tools:netherite", new Handle(0.03F, 0.03F, 0.03F, 0.0F), 665);
        add("dragonsteel_fire", "late", 8, "hard", 3060, 11.0F, 7.0F, "hephaestus_tools:netherite", new Handle(0.0F, -0.25F, 0.35F, 0.0F), 610);
        add("dragonsteel_ice", "late", 8, "durable", 5430, 11.0F, 5.25F, "hephaestus_tools:netherite", new Handle(0.35F, -0.25F, 0.0F, 0.0F), 1085);
        add("dragonsteel_lightning", "late", 8, "fast", 3060, 13.5F, 5.25F, "hephaestus_tools:netherite", new Handle(-0.25F, 0.35F, 0.0F, 0.0F), 610);
        add("eclipse_alloy", "late", 8, "hard", 2900, 10.75F, 6.75F, "hephaestus_tools:netherite", new Handle(0.0F, -0.25F, 0.35F, 0.0F), 580);
        // Late "tank" rows use (0.2, -0.2, 0.2, -0.1), following the pattern in which each group's
        // tank Handle is negative in the second and fourth values.
        add("prometheum", "late", 8, "tank", 4890, 10.0F, 6.0F, "hephaestus_tools:netherite", new Handle(0.2F, -0.2F, 0.2F, -0.1F), 980);
        add("insanium", "late", 9, "balanced", 4500, 12.75F, 6.5F, "hephaestus_tools:netherite", new Handle(0.03F, 0.03F, 0.03F, 0.0F), 900);
        add("uru_metal", "late", 9, "tank", 6460, 11.25F, 6.75F, "hephaestus_tools:netherite", new Handle(0.2F, -0.2F, 0.2F, -0.1F), 1290);
        add("vibranium", "late", 9, "balanced", 6280, 14.25F, 7.5F, "allthemodium:vibranium", new Handle(0.03F, 0.03F, 0.03F, 0.0F), 1255);
        // Top of every scale: score 10, durability 7420 (7420 / 5 = 1484, binding 1485), mining
        // speed 15.0 and attack damage 8.0.
        add("unobtainium", "late", 10, "balanced", 7420, 15.0F, 8.0F, "allthemodium:unobtainium", new Handle(0.03F, 0.03F, 0.03F, 0.0F), 1485);
    }

    /**
     * Prevents instances; the class only carries the static table.
     */
    private HephaestusBalance() {
    }

    /**
     * Packs every argument except material into a Row and stores it under material. Values are
     * taken as given, with no range checks. If a name is repeated, the later Row replaces the
     * earlier one, but the entry keeps the first call's position in iteration order, because
     * LinkedHashMap does not reorder an existing key on put.
     */
    private static void add(String material, String group, int score, String profile, int durability, float miningSpeed, float attackDamage, String tier, Handle handle, int bindingDurability) {
        MATERIALS.put(material, new Row(group, score, profile, durability, miningSpeed, attackDamage, tier, handle, bindingDurability));
    }
}
