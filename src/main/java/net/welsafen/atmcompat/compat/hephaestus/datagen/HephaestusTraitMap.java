/*
 * Holds a fixed, insertion-ordered table from material name to the traits that material gives in
 * three tool slots: head, handle and binding. A static initializer fills the public map MATERIALS
 * when the class is first initialized, making one add call per material. Each trait is a record of
 * a full id string and a level. Ids come from two helpers: tools prefixes the name with a fixed
 * namespace, while own asks CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS to build the id. After
 * initialization nothing in this class changes the map again, so callers only read MATERIALS.
 */
package net.welsafen.atmcompat.compat.hephaestus.datagen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.welsafen.atmcompat.compat.CompatModule;

import org.jspecify.annotations.Nullable;

/** Head, handle and binding traits per material; handle and binding may be {@code null}. */
public final class HephaestusTraitMap {

    /**
     * One trait entry: the complete namespaced id and the level to apply. Every entry in the table
     * below has level 1 except prionic on meat, which is built with level 2 through the
     * two-argument own.
     */
    public record Trait(String id, int level) {}

    /**
     * The three slot lists for one material. Every call below passes a non-null head, though it is
     * sometimes empty. Handle and binding may be null, and null is kept apart from an empty list:
     * string, for example, has an empty head and an empty handle but no null slot. The lists
     * stored here are the unmodifiable lists built with List.of.
     */
    public record Slots(List<Trait> head, @Nullable List<Trait> handle, @Nullable List<Trait> binding) {}

    /**
     * This field must stay above the static block. Static initializers run in textual order, so if
     * the field came later, MATERIALS would still be null when add runs and class initialization
     * would fail. LinkedHashMap keeps entries in the order the add calls run, so iteration follows
     * the listing below.
     */
    public static final Map<String, Slots> MATERIALS = new LinkedHashMap<>();

    /**
     * The private constructor prevents instances; the class only exposes static data.
     */
    private HephaestusTraitMap() {}

    /**
     * Stores the three lists unchanged under the material name, without checking any of them. If a
     * material name were added twice, LinkedHashMap.put would replace the earlier Slots but keep
     * the entry in its first position.
     */
    private static void add(String material, List<Trait> head, @Nullable List<Trait> handle, @Nullable List<Trait> binding) {
        MATERIALS.put(material, new Slots(head, handle, binding));
    }

    static {
        // The static block runs once, at class initialization. It may call tools and own even
        // though they are declared further down, because they are static methods. For example,
        // wood gets head [hephaestus_tools:cultivated], a null handle and a binding holding
        // own("seasoned").
        add("wood", List.of(tools("cultivated")), null, List.of(own("seasoned")));
        add("rock", List.of(tools("stonebound")), null, null);
        add("flint", List.of(tools("jagged")), null, null);
        add("bone", List.of(tools("pierce")), List.of(tools("lightweight")), null);
        // Leather passes List.of() for head rather than null. Head is always a list, even when a
        // material has no head traits, whereas handle and binding use null as well.
        add("leather", List.of(), List.of(tools("solid")), List.of(own("tanned")));
        // String is the first entry with an empty list in both head and handle, and its only trait
        // is in the binding.
        add("string", List.of(), List.of(), List.of(tools("featherweight")));
        add("paper", List.of(), List.of(own("studious"), tools("featherweight")), List.of(own("studious")));
        // This is the only entry built with an explicit level: prionic at level 2. All other own
        // calls and every tools call produce level 1.
        add("meat", List.of(own("prionic", 2)), List.of(own("tasty")), List.of(own("tasty")));
        add("copper", List.of(tools("dwarven"), tools("shock")), null, null);
        add("tin", List.of(tools("maintained")), null, List.of(own("workable")));
        add("zinc", List.of(tools("maintained")), null, null);
        add("aluminum", List.of(tools("maintained")), List.of(tools("featherweight")), null);
        add("iron", List.of(tools("magnetic")), null, List.of(tools("solid")));
        add("lapis", List.of(own("ancient")), null, List.of(own("reclaiming")));
        add("amethyst", List.of(tools("jagged")), null, List.of(tools("cultivated")));
        add("prosperity", List.of(own("rockhound")), null, null);
        add("slime", List.of(tools("cultivated")), null, List.of(own("sticky")));
        add("gold", List.of(tools("featherweight")), null, List.of(own("workable")));
        add("lead", List.of(own("venomous")), List.of(tools("heavy")), null);
        add("silver", List.of(tools("smite")), null, List.of(own("workable")));
        add("nickel", List.of(tools("magnetic")), null, List.of(tools("maintained")));
        add("osmium", List.of(tools("dense")), List.of(tools("heavy")), null);
        add("bronze", List.of(tools("maintained")), null, List.of(tools("solid")));
        add("brass", List.of(tools("maintained")), null, List.of(own("workable")));
        add("constantan", List.of(tools("temperate"), own("searing")), null, null);
        add("invar", List.of(tools("solid")), null, null);
        add("electrum", List.of(tools("shock")), null, null);
        add("certus_quartz", List.of(tools("jagged")), null, List.of(tools("cultivated")));
        add("redstone_alloy", List.of(tools("shock")), null, null);
        add("ferricore", List.of(tools("magnetic")), null, null);
        add("prudentium", List.of(tools("cultivated")), null, null);
        add("ruby", List.of(own("searing")), null, List.of(tools("solid")));
        add("sapphire", List.of(own("aquatic")), null, List.of(tools("solid")));
        add("peridot", List.of(tools("temperate")), null, null);
        add("steel", List.of(tools("solid")), List.of(tools("magnetic")), null);
        add("uranium", List.of(own("venomous"), tools("pierce")), List.of(tools("heavy")), null);
        add("platinum", List.of(tools("maintained")), null, List.of(tools("dense")));
        // The same trait id can appear in more than one slot. Diamond has tools("solid") in both
        // handle and binding, each in its own separate list.
        add("diamond", List.of(tools("pierce")), List.of(tools("solid")), List.of(tools("solid")));
        add("emerald", List.of(own("rockhound")), null, List.of(tools("maintained")));
        add("obsidian", List.of(own("lacerating")), List.of(tools("heavy")), List.of(own("brittle")));
        add("quartz", List.of(tools("jagged"), tools("shock")), null, null);
        add("topaz", List.of(own("rockhound")), List.of(tools("featherweight")), null);
        add("garnet", List.of(own("sharp"), own("lacerating")), null, null);
        add("force", List.of(own("freezing")), List.of(own("time")), List.of(own("false")));
        add("onyx", List.of(tools("heavy")), null, List.of(tools("solid")));
        add("moonstone", List.of(tools("smite")), List.of(tools("lightweight")), null);
        add("conductive_alloy", List.of(tools("shock")), List.of(tools("magnetic")), null);
        add("energized_copper", List.of(tools("shock"), tools("dwarven")), null, null);
        add("energized_gold", List.of(tools("shock")), List.of(tools("featherweight")), null);
        add("fluix", List.of(tools("shock")), List.of(tools("magnetic")), null);
        add("dark_gem", List.of(own("necrotic")), List.of(tools("heavy")), null);
        add("tertium", List.of(tools("cultivated")), null, List.of(tools("cultivated"), tools("solid")));
        add("spirit_attuned", List.of(tools("smite"), own("enderference")), null, null);
        add("iridium", List.of(tools("maintained")), null, List.of(tools("dense")));
        add("energetic_alloy", List.of(tools("shock")), List.of(tools("featherweight")), null);
        add("pulsating_alloy", List.of(own("enderference")), List.of(tools("lightweight"), tools("magnetic")), null);
        add("dark_steel", List.of(tools("heavy")), List.of(tools("magnetic")), List.of(tools("dense")));
        add("advanced_alloy", List.of(tools("solid"), tools("shock")), null, List.of(tools("maintained")));
        add("signalum", List.of(tools("shock"), tools("dwarven"), tools("smite")), null, null);
        add("lumium", List.of(tools("smite")), List.of(tools("featherweight")), List.of(tools("maintained")));
        add("fluxite", List.of(tools("shock"), tools("jagged")), null, null);
        add("thaumium", List.of(own("studious"), own("vis_attuned")), List.of(own("ancient")), List.of(own("reclaiming")));
        // Keys are compared as exact strings. So blazegold here, blaze on the entry just below and
        // blaze_gold further down are three separate entries with their own trait lists.
        add("blazegold", List.of(own("magmatic"), own("searing")), List.of(tools("featherweight")), null);
        add("imperium", List.of(tools("cultivated")), List.of(tools("lightweight")), List.of(tools("cultivated"), tools("solid")));
        add("soulium", List.of(own("necrotic"), tools("smite")), null, null);
        add("netherite", List.of(own("searing")), List.of(tools("heavy")), List.of(tools("solid")));
        add("blaze", List.of(own("magmatic"), own("searing")), List.of(tools("featherweight")), null);
        add("ender", List.of(own("enderference")), List.of(tools("lightweight"), tools("magnetic")), null);
        add("ancient_debris", List.of(own("searing")), List.of(own("ancient")), List.of(tools("dense")));
        add("heavy_core", List.of(own("smashing"), tools("heavy"), tools("pierce")), null, List.of(tools("dense")));
        add("vibrant_alloy", List.of(tools("shock"), own("enderference")), List.of(tools("featherweight")), null);
        add("energized_alloy", List.of(tools("shock"), own("sharp")), List.of(own("ancient")), List.of(tools("solid")));
        add("entro", List.of(tools("shock")), List.of(tools("lightweight")), List.of(tools("cultivated")));
        add("adamant", List.of(tools("pierce")), null, List.of(tools("dense"), tools("solid")));
        add("iesnium", List.of(own("rockhound")), List.of(tools("lightweight")), null);
        add("supremium", List.of(tools("cultivated"), tools("maintained")), List.of(tools("lightweight")), List.of(tools("cultivated"), tools("solid")));
        add("titanium", List.of(tools("maintained")), List.of(tools("lightweight")), List.of(tools("solid")));
        add("soularium", List.of(own("necrotic"), tools("smite")), List.of(tools("featherweight")), null);
        add("refined_glowstone", List.of(tools("smite")), List.of(tools("featherweight")), null);
        add("refined_obsidian", List.of(tools("pierce")), List.of(tools("heavy")), List.of(tools("dense")));
        add("crimson_iron", List.of(own("searing")), List.of(tools("magnetic")), null);
        add("blaze_gold", List.of(own("magmatic")), List.of(tools("featherweight")), null);
        add("crimson_steel", List.of(own("lacerating"), own("searing")), null, List.of(tools("solid")));
        add("azure_silver", List.of(own("chilled"), tools("smite"), own("enderference")), null, null);
        add("alexandrite", List.of(tools("lightweight")), null, List.of(tools("solid")));
        add("ammolite", List.of(own("aquatic")), List.of(own("ancient")), null);
        add("aquamarine", List.of(own("aquatic")), null, List.of(tools("maintained")));
        add("black_diamond", List.of(own("lacerating")), null, List.of(tools("dense")));
        add("carnelian", List.of(own("searing"), tools("jagged")), null, null);
        add("citrine", List.of(own("rockhound"), tools("jagged")), null, null);
        add("heliodor", List.of(tools("smite"), own("searing")), null, null);
        add("iolite", List.of(own("aquatic")), List.of(tools("featherweight")), null);
        add("kyanite", List.of(own("sharp"), own("searing")), null, null);
        add("moldavite", List.of(own("venomous")), List.of(own("ancient")), List.of(own("brittle")));
        add("opal", List.of(own("aquatic")), List.of(tools("featherweight")), List.of(own("brittle")));
        add("pearl", List.of(own("aquatic")), null, List.of(tools("cultivated")));
        add("rose_quartz", List.of(tools("jagged")), null, List.of(tools("cultivated")));
        add("tanzanite", List.of(own("chilled"), tools("temperate")), null, null);
        add("turquoise", List.of(tools("solid")), List.of(own("ancient")), List.of(own("seasoned")));
        add("white_diamond", List.of(tools("pierce")), null, List.of(tools("dense")));
        add("crystallized_alloy", List.of(own("sharp"), tools("shock")), List.of(own("ancient")), List.of(tools("solid"), tools("maintained")));
        add("desh", List.of(tools("temperate"), own("chilled"), tools("smite")), List.of(tools("lightweight")), List.of(tools("solid")));
        add("duratium", List.of(tools("maintained"), tools("pierce")), List.of(tools("heavy")), List.of(own("sturdy"), tools("dense")));
        add("end_steel", List.of(own("enderference")), List.of(tools("heavy"), tools("magnetic")), List.of(tools("dense"), tools("solid")));
        add("enderium", List.of(own("enderference"), tools("maintained")), List.of(tools("magnetic"), tools("lightweight")), List.of(tools("dense")));
        add("hellforged", List.of(own("searing"), own("magmatic")), List.of(tools("heavy")), List.of(tools("dense"), tools("solid")));
        add("void_metal", List.of(own("necrotic"), own("studious")), List.of(tools("lightweight"), own("ancient")), List.of(own("arcane_mending")));
        // Tainted_goo, like string, has empty head and handle lists and puts its single trait in
        // the binding.
        add("tainted_goo", List.of(), List.of(), List.of(own("fluxing")));
        add("azure_electrum", List.of(tools("shock"), own("chilled"), own("enderference")), List.of(tools("featherweight")), List.of(tools("maintained")));
        add("awakened_supremium", List.of(tools("cultivated"), tools("maintained")), List.of(tools("lightweight"), own("ancient")), List.of(tools("cultivated"), own("reclaiming"), tools("dense")));
        add("dragonsteel_fire", List.of(own("searing"), own("magmatic"), tools("pierce")), null, List.of(own("sturdy"), tools("dense")));
        add("dragonsteel_ice", List.of(own("chilled"), tools("temperate"), tools("pierce")), null, List.of(own("sturdy"), tools("dense")));
        add("dragonsteel_lightning", List.of(tools("shock"), tools("pierce")), List.of(tools("featherweight")), List.of(own("sturdy"), tools("dense")));
        add("eclipse_alloy", List.of(own("necrotic"), tools("smite"), own("searing")), List.of(tools("heavy")), List.of(tools("solid")));
        add("prometheum", List.of(own("magmatic"), own("searing")), List.of(own("ancient")), List.of(tools("solid"), tools("dense")));
        // The lists have no fixed length. Tyrian_steel carries four head traits, and the order
        // inside each list is the order written here.
        add("tyrian_steel", List.of(own("sharp"), own("lacerating"), own("searing"), own("chilled")), List.of(tools("featherweight")), List.of(own("sturdy")));
        // Allthemodium mixes both id sources in a single slot. Its head holds tools("dwarven"),
        // own("searing") and tools("unbreakable"), so one list can contain ids from both
        // namespaces.
        add("allthemodium", List.of(tools("dwarven"), own("searing"), tools("unbreakable")), List.of(tools("dwarven"), own("searing")), List.of(own("midas"), own("steadfast"), tools("dense")));
        add("vibranium", List.of(tools("shock"), own("sharp"), tools("pierce"), tools("unbreakable")), List.of(tools("lightweight")), List.of(own("sturdy"), tools("dense")));
        add("unobtainium", List.of(tools("shock"), tools("maintained"), tools("unbreakable")), List.of(tools("magnetic"), tools("featherweight"), own("ancient")), List.of(own("sturdy"), tools("dense")));
        add("uru_metal", List.of(tools("shock"), tools("heavy"), tools("unbreakable")), List.of(tools("magnetic"), own("ancient")), List.of(own("steadfast"), tools("dense")));
        add("insanium", List.of(tools("cultivated"), tools("maintained"), own("rockhound")), List.of(tools("lightweight")), List.of(tools("cultivated"), tools("solid"), tools("dense")));
    }

    /**
     * Builds an id by string concatenation, always at level 1. For example, tools("shock") yields
     * the id "hephaestus_tools:shock" with level 1.
     */
    private static Trait tools(String name) {
        return new Trait("hephaestus_tools:" + name, 1);
    }

    /**
     * This is the one-argument form used everywhere except meat; it delegates with level 1.
     */
    private static Trait own(String name) {
        return own(name, 1);
    }

    /**
     * The id comes from the module's id(name) call, turned into a string with toString(), and the
     * given level is stored as passed. The only call with a level other than 1 is own("prionic",
     * 2).
     */
    private static Trait own(String name, int level) {
        return new Trait(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.id(name).toString(), level);
    }
}
