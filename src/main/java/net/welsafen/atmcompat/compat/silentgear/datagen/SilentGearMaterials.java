/*
 * Generates the Silent Gear material and trait JSON files for the three silent plates as a data
 * provider. run waits for the registry lookup and fills one JsonData with a material file per
 * metal and a trait file per trait. It then saves each collected file under the output folder and
 * completes when all saves have. Material stats come from the Hephaestus balance row of the same
 * metal name, and the display color comes from the magical crop of that name. Each file is wrapped
 * by JsonData.withConditions for the ALLTHEMODIUM_SILENTGEAR module.
 */
package net.welsafen.atmcompat.compat.silentgear.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusBalance;
import net.welsafen.atmcompat.compat.mysticalagriculture.MagicalCrops;
import net.welsafen.atmcompat.compat.silentgear.SilentGearItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * The Silent Gear materials made from the silent plates, with the stats of their metal's balance row, and the traits
 * they carry.
 */
public final class SilentGearMaterials implements DataProvider {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_SILENTGEAR;
    /**
     * The namespace of every id built here and of the data folders written.
     */
    private static final String SILENTGEAR = "silentgear";

    private final Path root;
    private final CompletableFuture<HolderLookup.Provider> lookup;

    private SilentGearMaterials(Path root, CompletableFuture<HolderLookup.Provider> lookup) {
        this.root = root;
        this.lookup = lookup;
    }

    public static void register(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookup) {
        // The root is the pack output folder, so the file paths built below begin with data/.
        generator.addProvider(true, new SilentGearMaterials(generator.getPackOutput().getOutputFolder(), lookup));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Nothing is built until the lookup future completes. The returned future completes once
        // every saveStable future has.
        return lookup.thenCompose(provider -> {
            var data = new JsonData();
            material(data, "allthemodium", SilentGearItems.SILENT_ALLTHEMODIUM_PLATE, "advanced_flame_ward");
            material(data, "vibranium", SilentGearItems.SILENT_VIBRANIUM_PLATE, "advanced_aquatic");
            // The varargs accept any number of trait names. Here unobtainium carries two traits
            // and the other metals one each.
            material(data, "unobtainium", SilentGearItems.SILENT_UNOBTAINIUM_PLATE, "cure_levitation", "cure_nausea");
            // The trait ids listed on the materials above refer to these files by name, so the
            // names on both sides have to match.
            trait(data, "advanced_aquatic", wielderEffect("water_breathing"));
            trait(data, "advanced_flame_ward", wielderEffect("fire_resistance"));
            trait(data, "cure_levitation", cureEffect("levitation"));
            trait(data, "cure_nausea", cureEffect("nausea"));
            // Each JsonData entry maps a relative path to its JSON. saveStable writes through the
            // cache, which skips files whose content has not changed.
            return CompletableFuture.allOf(data.files().entrySet().stream()
                    .map(file -> DataProvider.saveStable(cache, file.getValue(), root.resolve(file.getKey())))
                    .toArray(CompletableFuture[]::new));
        });
    }

    private static void material(JsonData data, String metal, DeferredItem<?> plate, String... traits) {
        // The row is found by the same metal name that names the material file.
        HephaestusBalance.Row row = HephaestusBalance.MATERIALS.get(metal);
        // The first crop whose name equals the metal supplies the color. orElseThrow fails the
        // whole run if no crop matches.
        int color = MagicalCrops.CROPS.stream().filter(crop -> crop.name().equals(metal)).findFirst().orElseThrow().color();
        JsonArray traitList = new JsonArray();
        for (String trait : traits) {
            // Every trait entry is at level 1, which matches the max_level of 1 that trait writes.
            traitList.add(JsonData.obj("level", 1, "trait", id(trait)));
        }
        // The color is written as #FF followed by the crop color in six hex digits, so 0x3A7BD5
        // becomes #FF3A7BD5. The stats sit under the full id string silentgear:main and are copied
        // unchanged from the balance row.
        data.add("data/" + SILENTGEAR + "/silentgear_materials/" + metal + ".json", JsonData.withConditions(JsonData.obj(
                "type", id("simple"),
                "parent", id("empty"),
                "crafting", JsonData.obj(
                        "can_salvage", true,
                        "categories", JsonData.arr("metal"),
                        "gear_type_blacklist", JsonData.arr(),
                        "ingredient", JsonData.obj("item", plate.getId()),
                        "part_substitutes", JsonData.obj()),
                "display", JsonData.obj(
                        "color", String.format("#FF%06X", color),
                        "main_texture_type", "HIGH_CONTRAST",
                        "name", JsonData.obj("translate", "material." + SILENTGEAR + "." + metal)),
                "properties", JsonData.obj(id("main").toString(), JsonData.obj(
                        "durability", row.durability(),
                        "harvest_speed", row.miningSpeed(),
                        "attack_damage", row.attackDamage(),
                        "traits", traitList))), MODULE));
    }

    private static void trait(JsonData data, String name, JsonObject effect) {
        // The name and description are translation keys, trait.silentgear.<name> and the same key
        // with .desc, so the language files supply the text.
        data.add("data/" + SILENTGEAR + "/silentgear_traits/" + name + ".json", JsonData.withConditions(JsonData.obj(
                "conditions", JsonData.arr(),
                "description", JsonData.obj("translate", "trait." + SILENTGEAR + "." + name + ".desc"),
                "effects", JsonData.arr(effect),
                "max_level", 1,
                "name", JsonData.obj("translate", "trait." + SILENTGEAR + "." + name)), MODULE));
    }

    /** Gives the wielder the effect for each armor piece with the trait, even without a full set. */
    private static JsonObject wielderEffect(String effect) {
        // The entry sits under the silentgear:armor key as a trait_level potion effect. It gives
        // level 1 at trait level 1, with duration 38 and the effect id in the minecraft namespace.
        return JsonData.obj("type", id("wielder_effect"), "potion_effects", JsonData.obj(id("armor").toString(), JsonData.arr(JsonData.obj(
                "type", "trait_level",
                "duration", 38,
                "effect", Identifier.withDefaultNamespace(effect),
                "levels", JsonData.arr(1)))));
    }

    /** Removes the effect from the wielder. */
    private static JsonObject cureEffect(String effect) {
        // The effect gets the minecraft namespace, so "nausea" becomes minecraft:nausea.
        return JsonData.obj("type", id("cancel_effects"), "cleared_effects", JsonData.arr(Identifier.withDefaultNamespace(effect)));
    }

    /**
     * Example: id("simple") gives silentgear:simple.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(SILENTGEAR, path);
    }

    /**
     * The data generator keys providers by this name, so it must differ from every other
     * provider's name.
     */
    @Override
    public String getName() {
        return "ATM: Silent Gear materials";
    }
}
