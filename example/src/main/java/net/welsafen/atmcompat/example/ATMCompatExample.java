/*
 * Runs ATM Compat outside a game in four steps: main reads the output folder and options, start
 * builds the modpack up to the end of registration, main prints what was registered, and runData
 * writes the generated data. start must set the loaded-mod list first, because every isActive
 * check in ATM Compat's constructor reads it. It then attaches the other mods' registers and ATM
 * Compat's listeners to one bus and posts the registry and creative-tab events on it. The instance
 * keeps that bus and the crop registry for printing and for runData.
 */
package net.welsafen.atmcompat.example;

import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.registry.CropRegistry;
import com.enderio.enderio.init.EIOBlocks;
import com.enderio.enderio.init.EIOCreativeTabs;
import com.enderio.enderio.init.EIOItems;
import com.titammods.hephaestus_tools.registry.ModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.welsafen.allthemodium.core.registry.ATMCreativeTabs;
import net.welsafen.allthemodium.core.registry.ATMItems;
import net.welsafen.atmcompat.ATMCompat;
import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.mysticalagriculture.MagicalCropsPlugin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the loader's part for ATM Compat, in a modpack of the mods it joins: marks the mods loaded, constructs the mod on
 * a real event bus, posts the registration and creative-tab events, hands the Mystical Agriculture plugin a crop
 * registry, and runs data generation.
 *
 * <p>Arguments: {@code <output folder> [--existing <resources folder>] [--mods <mod,mod,...>]}.
 */
public final class ATMCompatExample {
    /** Every mod ATM Compat joins: the default modpack. */
    public static final List<String> JOINED_MODS = Arrays.stream(CompatModule.values())
            .flatMap(module -> module.mods().stream()).distinct().toList();

    /** Content of the other mods that ATM Compat looks up by id, by the mod that adds it. */
    private static final Map<String, List<String>> MOD_ITEMS = new TreeMap<>(Map.of(
            "alltheores", List.of("aluminum_ingot", "iridium_ingot", "nickel_ingot", "osmium_ingot", "platinum_ingot", "uranium_ingot", "zinc_ingot"),
            "thaumaturge", List.of("tainted_goo"),
            "allthecompressed", List.of("flint_block"),
            "mysticalagradditions", List.of("insanium_block")));
    /**
     * Blocks of other mods. Each is registered as a plain Block with unchanged default properties,
     * under its mod's namespace, when that mod is loaded.
     */
    private static final Map<String, List<String>> MOD_BLOCKS = Map.of(
            "mysticalagradditions", List.of("insanium_farmland"));

    /**
     * Built in start and kept so that runData posts its data event on the same bus that ATM
     * Compat's constructor added the gatherData listener to.
     */
    private final IEventBus modBus;
    /**
     * Filled by the Mystical Agriculture plugin in start only when that mod is loaded; otherwise
     * it stays empty and main prints no tiers or crops.
     */
    private final CropRegistry crops;

    private ATMCompatExample(IEventBus modBus, CropRegistry crops) {
        this.modBus = modBus;
        this.crops = crops;
    }

    public static void main(String[] args) {
        Path output = Path.of(args.length > 0 ? args[0] : "target/generated");
        List<Path> existing = new ArrayList<>();
        Collection<String> mods = JOINED_MODS;
        // Options are read as name and value pairs from the second argument on. --existing may
        // repeat and adds one folder each time, --mods replaces the default list and the last one
        // given wins, and any other name throws.
        for (int i = 1; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--existing" -> existing.add(Path.of(args[i + 1]));
                case "--mods" -> mods = List.of(args[i + 1].split(","));
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }

        ATMCompatExample game = start(mods);
        System.out.println("Loaded mods: " + String.join(", ", mods));
        print("Items", BuiltInRegistries.ITEM);
        print("Blocks", BuiltInRegistries.BLOCK);
        System.out.println("Creative tabs:");
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("  " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayItems().stream()
                    .map(stack -> String.valueOf(stack.getItem())).collect(Collectors.joining(", ")));
        }
        System.out.println("Mystical Agriculture:");
        for (CropTier tier : game.crops.getTiers()) {
            System.out.println("  tier " + tier.getId() + ": value " + tier.getValue() + ", farmland " + BuiltInRegistries.BLOCK.getKey(tier.getFarmland())
                    + ", essence " + tier.getEssence() + ", fertilizable " + tier.isFertilizable() + ", secondary seeds " + tier.hasSecondarySeedDrop());
        }
        for (Crop crop : game.crops.getCrops()) {
            // The colour prints without leading zeros: 0x0A0B0C gives #a0b0c.
            System.out.println("  crop " + crop.getId() + ": tier " + crop.getTier().getId() + ", colour #" + Integer.toHexString(crop.getColor())
                    + ", material " + crop.getCraftingMaterial() + ", crux " + BuiltInRegistries.BLOCK.getKey(crop.getCruxBlock()));
        }
        int written = game.runData(output, existing);
        System.out.println("Data run: wrote " + written + " files under " + output.toAbsolutePath());
    }

    /** Starts a game with these mods loaded, up to the end of registration. */
    public static ATMCompatExample start(Collection<String> mods) {
        Set<String> loaded = new LinkedHashSet<>(mods);
        // ATM Compat's own id, read from its @Mod annotation, is always added, so it counts as
        // loaded whatever list was passed.
        loaded.add(ATMCompat.class.getAnnotation(Mod.class).value());
        // This must come before the constructor below, whose compat checks ask ModList which mods
        // are loaded.
        ModList.setLoadedMods(loaded);

        IEventBus modBus = BusBuilder.builder().build();
        // The other mods' registers go onto the bus before ATM Compat's, so at equal priority
        // their RegisterEvent listeners are called first and their entries exist for ATM Compat's
        // lookups by id.
        addModpackContent(modBus, loaded);
        new ATMCompat(modBus);

        for (Registry<?> registry : BuiltInRegistries.REGISTRY.stream().toList()) {
            // One RegisterEvent is posted per registry, and only after every register is attached,
            // so all queued deferred entries get registered.
            modBus.post(new RegisterEvent(registry));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            // Tab contents are built after registration, so the tabs can list registered items;
            // each tab in the registry has a key, so orElseThrow holds here.
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow()));
        }
        CropRegistry crops = new CropRegistry();
        if (loaded.contains("mysticalagriculture") && MagicalCropsPlugin.class.isAnnotationPresent(MysticalAgriculturePlugin.class)) {
            new MagicalCropsPlugin().onRegisterCrops(crops);
        }
        return new ATMCompatExample(modBus, crops);
    }

    public CropRegistry crops() {
        return crops;
    }

    /** Runs data generation into {@code output}, with the existing resources of {@code existing}; returns the files written. */
    public int runData(Path output, List<Path> existing) {
        // The container carries ATM Compat's id from its @Mod annotation. The Client event reaches
        // listeners on modBus, ATMCompatDataGenerators.gatherData among them, and the count comes
        // from generator.run once the event is handled.
        DataGenerator generator = new DataGenerator(output);
        ModContainer container = new ModContainer(ATMCompat.class.getAnnotation(Mod.class).value());
        modBus.post(new GatherDataEvent.Client(container, generator, existing));
        return generator.run();
    }

    /** The other mods' own content, as each registers it on its own bus. */
    private static void addModpackContent(IEventBus modBus, Set<String> loaded) {
        // Allthemodium, Ender IO and Hephaestus Tools attach their own deferred registers; the
        // mods listed in MOD_BLOCKS and MOD_ITEMS instead get plain entries built below.
        if (loaded.contains("allthemodium")) {
            ATMItems.ITEMS.register(modBus);
            ATMCreativeTabs.TABS.register(modBus);
        }
        if (loaded.contains("enderio")) {
            EIOBlocks.BLOCKS.register(modBus);
            EIOItems.ITEMS.register(modBus);
            EIOCreativeTabs.TABS.register(modBus);
        }
        if (loaded.contains("hephaestus_tools")) {
            ModItems.ITEMS.register(modBus);
        }
        // For each loaded mod, a register in that mod's namespace gets one plain block per id; for
        // example, with mysticalagradditions loaded this adds
        // mysticalagradditions:insanium_farmland.
        MOD_BLOCKS.forEach((mod, blocks) -> {
            if (!loaded.contains(mod)) return;
            DeferredRegister.Blocks register = DeferredRegister.createBlocks(mod);
            blocks.forEach(block -> register.registerBlock(block, Block::new, properties -> properties));
            register.register(modBus);
        });
        // Likewise, one plain item per id, taken in sorted mod order from the TreeMap; with
        // alltheores loaded that is seven items, such as alltheores:zinc_ingot.
        MOD_ITEMS.forEach((mod, items) -> {
            if (!loaded.contains(mod)) return;
            DeferredRegister.Items register = DeferredRegister.createItems(mod);
            items.forEach(register::registerSimpleItem);
            register.register(modBus);
        });
    }

    private static void print(String kind, Registry<?> registry) {
        System.out.println(kind + ":");
        // The TreeMap sorts namespaces alphabetically, while paths keep the order of the
        // registry's key set; so alltheores:zinc_ingot and alltheores:aluminum_ingot print on one
        // line.
        Map<String, List<String>> byNamespace = new TreeMap<>();
        for (Identifier id : registry.keySet()) {
            byNamespace.computeIfAbsent(id.getNamespace(), namespace -> new ArrayList<>()).add(id.getPath());
        }
        byNamespace.forEach((namespace, paths) -> System.out.println("  " + namespace + ": " + String.join(", ", paths)));
    }
}
