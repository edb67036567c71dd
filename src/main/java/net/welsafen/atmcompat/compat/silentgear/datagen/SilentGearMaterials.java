package net.welsafen.atmcompat.compat.silentgear.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusBalance;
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
    private static final String SILENTGEAR = "silentgear";

    private final Path root;
    private final CompletableFuture<HolderLookup.Provider> lookup;

    private SilentGearMaterials(Path root, CompletableFuture<HolderLookup.Provider> lookup) {
        this.root = root;
        this.lookup = lookup;
    }

    public static void register(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookup) {
        generator.addProvider(true, new SilentGearMaterials(generator.getPackOutput().getOutputFolder(), lookup));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookup.thenCompose(provider -> {
            var data = new JsonData();
            material(data, "allthemodium", SilentGearItems.SILENT_ALLTHEMODIUM_PLATE, "advanced_flame_ward");
            material(data, "vibranium", SilentGearItems.SILENT_VIBRANIUM_PLATE, "advanced_aquatic");
            material(data, "unobtainium", SilentGearItems.SILENT_UNOBTAINIUM_PLATE, "cure_levitation", "cure_nausea");
            trait(data, "advanced_aquatic", wielderEffect("water_breathing"));
            trait(data, "advanced_flame_ward", wielderEffect("fire_resistance"));
            trait(data, "cure_levitation", cureEffect("levitation"));
            trait(data, "cure_nausea", cureEffect("nausea"));
            return CompletableFuture.allOf(data.files().entrySet().stream()
                    .map(file -> DataProvider.saveStable(cache, file.getValue(), root.resolve(file.getKey())))
                    .toArray(CompletableFuture[]::new));
        });
    }

    private static void material(JsonData data, String metal, DeferredItem<?> plate, String... traits) {
        HephaestusBalance.Row row = HephaestusBalance.MATERIALS.get(metal);
        JsonArray traitList = new JsonArray();
        for (String trait : traits) {
            traitList.add(JsonData.obj("trait", id(trait), "level", 1));
        }
        data.add("data/" + SILENTGEAR + "/silentgear_materials/" + metal + ".json", JsonData.withConditions(JsonData.obj(
                "ingredient", plate.getId(),
                "name", JsonData.obj("translate", "material." + SILENTGEAR + "." + metal),
                "stats", JsonData.obj(
                        "durability", row.durability(),
                        "harvest_speed", row.miningSpeed(),
                        "melee_damage", row.attackDamage()),
                "traits", traitList), MODULE));
    }

    private static void trait(JsonData data, String name, JsonObject effect) {
        data.add("data/" + SILENTGEAR + "/silentgear_traits/" + name + ".json", JsonData.withConditions(JsonData.obj(
                "name", JsonData.obj("translate", "trait." + SILENTGEAR + "." + name),
                "description", JsonData.obj("translate", "trait." + SILENTGEAR + "." + name + ".desc"),
                "max_level", 1,
                "effects", JsonData.arr(effect)), MODULE));
    }

    /** Gives the wielder the effect, even without a full set. */
    private static JsonObject wielderEffect(String effect) {
        return JsonData.obj("type", id("wielder_effect"), "effect", Identifier.withDefaultNamespace(effect), "full_set", false);
    }

    /** Removes the effect from the wielder. */
    private static JsonObject cureEffect(String effect) {
        return JsonData.obj("type", id("cure_effect"), "effect", Identifier.withDefaultNamespace(effect));
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(SILENTGEAR, path);
    }

    @Override
    public String getName() {
        return "ATM: Silent Gear materials";
    }
}
