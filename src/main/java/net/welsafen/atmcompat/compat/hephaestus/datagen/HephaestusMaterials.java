/*
 * Generates Hephaestus tool material and mining tier JSON files into a JsonData sink. build writes
 * a fixed set of definitions, replaces prismarine with a file that never loads, and then re-emits
 * every loaded material file whose id has a trait mapping. Each material flows through partStats
 * or balanced to fill its stat objects, and then through withTraits to replace its trait lists
 * from HephaestusTraitMap. JsonData.withConditions ties each file to a module, so the data only
 * loads when that module's condition holds.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.titammods.hephaestus_tools.materials.MaterialId;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.conditions.NeverCondition;
import net.neoforged.neoforge.common.conditions.NotCondition;
import net.neoforged.neoforge.common.conditions.TagEmptyCondition;

import org.jspecify.annotations.Nullable;

public final class HephaestusMaterials {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS;
    private static final CompatModule THAUMATURGE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_THAUMATURGE;
    /**
     * Output path prefixes sit under "data/<namespace>/", so the same JSON can be written either
     * over another mod's file or into this module's own namespace.
     */
    private static final String TOOLS_MATERIALS = "data/hephaestus_tools/hephaestus_tools/materials/";
    private static final String OWN_MATERIALS = "data/" + MODULE.namespace() + "/hephaestus_tools/materials/";
    private static final String METALWORKS_MATERIALS = "data/hephaestusmetalworks/hephaestus_tools/materials/";
    private static final String OWN_TIERS = "data/" + MODULE.namespace() + "/hephaestus_tools/tiers/";
    private static final String CONDITIONS = "neoforge:conditions";
    /**
     * Names that build defines itself, prismarine included. mappedOverrides skips them so a loaded
     * copy is not re-emitted over the fixed definition or the never-loading replacement.
     */
    private static final Set<String> OWN_DEFINITIONS = Set.of("leather", "string", "paper", "meat", "prismarine");
    /**
     * Used only in mappedOverrides, and only for materials that already have head_stats.
     */
    private static final Map<String, Integer> MAGICAL_ENCHANTABILITY = Map.ofEntries(
            Map.entry("prosperity", 24),
            Map.entry("prudentium", 25),
            Map.entry("dark_gem", 26),
            Map.entry("spirit_attuned", 26),
            Map.entry("tertium", 26),
            Map.entry("imperium", 28),
            Map.entry("soulium", 28),
            Map.entry("thaumium", 28),
            Map.entry("iesnium", 30),
            Map.entry("supremium", 30),
            Map.entry("void_metal", 32),
            Map.entry("awakened_supremium", 34),
            Map.entry("insanium", 36));

    private HephaestusMaterials() {}

    /**
     * mappedOverrides runs last and reads whatever material files the ResourceManager currently
     * has loaded.
     */
    public static void build(JsonData data, ResourceManager resources) {
        JsonObject leather = material("leather", "minecraft:leather", 0x8B5A2B, 60);
        // handle_stats is added before partStats so that partStats stamps head_share on both
        // handle and binding. Leather ends with head_share 1 in both parts, while string, which
        // has only binding_stats, gets it in binding alone.
        leather.add("handle_stats", handle(0.15F, -0.05F, 0.0F, 0.05F));
        data.add(TOOLS_MATERIALS + "leather.json", JsonData.withConditions(withTraits(partStats(leather, 0.5F, 0.5F, 1)), MODULE));

        JsonObject string = material("string", "minecraft:string", 0xFFFFFF, 50);
        data.add(TOOLS_MATERIALS + "string.json", JsonData.withConditions(withTraits(partStats(string, 1.0F, 0.25F, 1)), MODULE));

        JsonObject paper = material("paper", "minecraft:paper", 0xF2EEDC, 30);
        paper.add("handle_stats", handle(-0.2F, 0.1F, -0.05F, 0.05F));
        // The id stays in the hephaestus_tools namespace, but the file is written under this
        // module's namespace.
        data.add(OWN_MATERIALS + "paper.json", JsonData.withConditions(withTraits(partStats(paper, 1.0F, 0.0F, 6)), MODULE));

        // Replaces the prismarine material with one that never loads.
        data.add(TOOLS_MATERIALS + "prismarine.json", JsonData.withConditions(new JsonObject(), MODULE, NeverCondition.INSTANCE));

        // Meat is built by hand because its ingredient is a tag. balanced reuses this head_stats
        // object, so attack_speed and enchantability 18 survive alongside the balance values.
        JsonObject meat = JsonData.obj(
                "id", "hephaestus_tools:meat",
                "ingredient", JsonData.obj("tag", "c:ingots/meat"),
                "color", 0xFD4E67,
                "head_stats", JsonData.obj("attack_speed", 1.0F, "enchantability", 18));
        data.add(METALWORKS_MATERIALS + "meat.json", JsonData.withConditions(withTraits(balanced(meat, "meat")),
                MODULE,
                new NotCondition(new TagEmptyCondition(itemTag("ingots/meat")))));

        atmMetal(data, "allthemodium", 0xF6B932, 40);
        atmMetal(data, "vibranium", 0x3DD3A0, 50);
        atmMetal(data, "unobtainium", 0xC24BD8, 65);
        atmTier(data, "allthemodium", 5);
        atmTier(data, "vibranium", 6);
        atmTier(data, "unobtainium", 7);

        // The tainted goo file is emitted only when that module is active. partStats replaces its
        // head_stats entirely.
        if (THAUMATURGE.isActive()) {
            JsonObject taintedGoo = JsonData.obj(
                    "id", taintedGoo().toString(),
                    "ingredient", JsonData.obj("item", "thaumaturge:tainted_goo"),
                    "color", 0x75347E,
                    "binding_stats", JsonData.obj("durability", 120));
            data.add(OWN_MATERIALS + "tainted_goo.json", JsonData.withConditions(withTraits(partStats(taintedGoo, 2.0F, 0.5F, 6)), THAUMATURGE));
        }

        mappedOverrides(data, resources);
    }

    public static MaterialId taintedGoo() {
        return MaterialId.of(THAUMATURGE.namespace(), "tainted_goo");
    }

    /**
     * Example: "vibranium" becomes "<module namespace>:vibranium", the same id that the private
     * overload writes into the material file.
     */
    public static MaterialId atmMetal(String metal) {
        return MaterialId.of(MODULE.namespace(), metal);
    }

    private static void atmMetal(JsonData data, String metal, int color, int enchantability) {
        JsonObject material = JsonData.obj(
                "id", atmMetal(metal).toString(),
                "ingredient", JsonData.obj("tag", "c:plates/" + metal),
                "color", color,
                "head_stats", JsonData.obj("attack_speed", 1.0F, "enchantability", enchantability));
        // As with meat, each metal loads only if its c:plates/<metal> tag is non-empty.
        data.add(OWN_MATERIALS + metal + ".json", JsonData.withConditions(withTraits(balanced(material, metal)),
                MODULE,
                new NotCondition(new TagEmptyCondition(itemTag("plates/" + metal)))));
    }

    private static void atmTier(JsonData data, String metal, int miningLevel) {
        // Example: for allthemodium this writes mining_level 5 and incorrect_for
        // "<namespace>:incorrect_for_allthemodium_tool".
        data.add(OWN_TIERS + metal + ".json", JsonData.withConditions(JsonData.obj(
                "mining_level", miningLevel,
                "incorrect_for", MODULE.namespace() + ":incorrect_for_" + metal + "_tool"), MODULE));
    }

    /**
     * With no balance row, the material is returned unchanged. Otherwise it overwrites the four
     * head fields, the four handle multipliers and the binding durability, and creates any of
     * those stat objects that are missing. Fields that are not listed, such as enchantability, are
     * left as they were.
     */
    private static JsonObject balanced(JsonObject material, String name) {
        HephaestusBalance.Row row = HephaestusBalance.MATERIALS.get(name);
        if (row == null) {
            return material;
        }

        JsonObject head = part(material, "head_stats");
        head.addProperty("durability", row.durability());
        head.addProperty("mining_speed", row.miningSpeed());
        head.addProperty("attack_damage", row.attackDamage());
        head.addProperty("tier", row.tier());

        JsonObject handle = part(material, "handle_stats");
        handle.addProperty("durability_mult", row.handle().durability());
        handle.addProperty("speed_mult", row.handle().speed());
        handle.addProperty("damage_mult", row.handle().damage());
        handle.addProperty("attack_speed_mult", row.handle().attackSpeed());

        part(material, "binding_stats").addProperty("durability", row.bindingDurability());
        return material;
    }

    /**
     * Get-or-create: the returned object is the one stored in material, so edits to it land in the
     * output.
     */
    private static JsonObject part(JsonObject material, String key) {
        if (!material.has(key)) {
            material.add(key, new JsonObject());
        }
        return material.getAsJsonObject(key);
    }

    private static TagKey<Item> itemTag(String path) {
        // Example: "plates/vibranium" gives the item tag c:plates/vibranium.
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", path));
    }

    // Re-emits every loaded material that has a trait mapping, with this module's condition and balance applied.
    private static void mappedOverrides(JsonData data, ResourceManager resources) {
        for (Map.Entry<Identifier, Resource> file : resources.listResources("hephaestus_tools/materials",
                path -> path.getPath().endsWith(".json")).entrySet()) {
            JsonObject original = read(file.getValue());
            // The material name comes from the "id" field, not the file name, so each scanned file
            // needs a string "id".
            String name = Identifier.parse(original.get("id").getAsString()).getPath();
            if (OWN_DEFINITIONS.contains(name) || !HephaestusTraitMap.MATERIALS.containsKey(name)) {
                continue;
            }
            // The module's condition comes first and the original file's conditions are appended.
            // NeoForge requires every entry in the array to pass, so both sets still apply.
            JsonObject override = JsonData.withConditions(new JsonObject(), MODULE);
            JsonArray conditions = override.getAsJsonArray(CONDITIONS);
            if (original.has(CONDITIONS)) {
                conditions.addAll(original.getAsJsonArray(CONDITIONS));
            }
            // Copies every other top-level field. The conditions array is skipped because it was
            // already merged above.
            original.entrySet().stream()
                    .filter(entry -> !entry.getKey().equals(CONDITIONS))
                    .forEach(entry -> override.add(entry.getKey(), entry.getValue()));
            // Set before balanced runs. balanced never writes enchantability, so this value is
            // kept.
            Integer enchantability = MAGICAL_ENCHANTABILITY.get(name);
            if (enchantability != null && override.has("head_stats")) {
                override.getAsJsonObject("head_stats").addProperty("enchantability", enchantability);
            }
            data.add("data/" + file.getKey().getNamespace() + "/" + file.getKey().getPath(), withTraits(balanced(override, name)));
        }
    }

    private static JsonObject withTraits(JsonObject material) {
        // The lookup uses the id's path, so every material passed here must have a
        // HephaestusTraitMap entry. mappedOverrides checks containsKey first, and the fixed
        // definitions rely on the map covering their names.
        HephaestusTraitMap.Slots slots = HephaestusTraitMap.MATERIALS.get(Identifier.parse(material.get("id").getAsString()).getPath());
        setTraits(material, "head_stats", slots.head());
        setTraits(material, "handle_stats", slots.handle());
        setTraits(material, "binding_stats", slots.binding());
        return material;
    }

    /**
     * A part the material lacks is left absent. A null list clears the existing traits and writes
     * none.
     */
    private static void setTraits(JsonObject material, String part, @Nullable List<HephaestusTraitMap.Trait> traits) {
        if (!material.has(part)) {
            return;
        }
        JsonObject stats = material.getAsJsonObject(part);
        // Both the singular and the plural keys are removed so no old trait survives next to the
        // new list.
        stats.remove("trait");
        stats.remove("traits");
        if (traits == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (HephaestusTraitMap.Trait trait : traits) {
            // A level of 1 or less is written as just the id. Example: level 2 gives {"id":…,
            // "level":2}, and level 1 gives {"id":…}.
            list.add(trait.level() > 1 ? JsonData.obj("id", trait.id(), "level", trait.level()) : JsonData.obj("id", trait.id()));
        }
        stats.add("traits", list);
    }

    /**
     * The reader is closed by try-with-resources. An IOException is rethrown unchecked, which
     * stops the whole build.
     */
    private static JsonObject read(Resource resource) {
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Replaces any existing head_stats with a durability of 0 and the given speed, damage and
     * enchantability.
     */
    private static JsonObject partStats(JsonObject material, float miningSpeed, float attackDamage, int enchantability) {
        material.add("head_stats", JsonData.obj(
                "durability", 0,
                "mining_speed", miningSpeed,
                "attack_damage", attackDamage,
                "enchantability", enchantability));
        // head_share is set only on the parts that are already present. No part is created here.
        for (String part : List.of("handle_stats", "binding_stats")) {
            if (material.has(part)) {
                material.getAsJsonObject(part).addProperty("head_share", 1);
            }
        }
        return material;
    }

    /**
     * Builds a base material with an id in the hephaestus_tools namespace, a single-item
     * ingredient, a colour and a binding durability. Head and handle stats are added by the
     * caller.
     */
    private static JsonObject material(String name, String ingredient, int color, int bindingDurability) {
        return JsonData.obj(
                "id", "hephaestus_tools:" + name,
                "ingredient", JsonData.obj("item", ingredient),
                "color", color,
                "binding_stats", JsonData.obj("durability", bindingDurability));
    }

    private static JsonObject handle(float durability, float speed, float damage, float attackSpeed) {
        return JsonData.obj(
                "durability_mult", durability,
                "speed_mult", speed,
                "damage_mult", damage,
                "attack_speed_mult", attackSpeed);
    }
}
