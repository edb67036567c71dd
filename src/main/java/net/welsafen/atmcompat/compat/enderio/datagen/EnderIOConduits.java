/*
 * Defines three conduit registry keys and adds them to a datapack registry build alongside Ender
 * IO's own conduits. Each key is tied to the compat module's load conditions. Registration derives
 * each conduit's texture and translated description from its key, and descriptionKey is shared
 * with the language data so the names match.
 */
package net.welsafen.atmcompat.compat.enderio.datagen;

import com.enderio.enderio.api.EnderIORegistries;
import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.content.conduits.type.energy.EnergyConduit;
import com.enderio.enderio.content.conduits.type.fluid.FluidConduit;
import com.enderio.enderio.content.conduits.type.item.ItemConduit;
import com.enderio.enderio.datagen.common.datapack_registries.ConduitsBootstrap;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.conditions.ICondition;

public final class EnderIOConduits {
    public static final ResourceKey<Conduit<?, ?>> ALLTHEMODIUM_ENERGY = key("allthemodium_energy");
    public static final ResourceKey<Conduit<?, ?>> ALLTHEMODIUM_FLUID = key("allthemodium_fluid");
    public static final ResourceKey<Conduit<?, ?>> ALLTHEMODIUM_ITEM = key("allthemodium_item");
    public static final List<ResourceKey<Conduit<?, ?>>> ALL = List.of(
            ALLTHEMODIUM_ENERGY,
            ALLTHEMODIUM_FLUID,
            ALLTHEMODIUM_ITEM
    );

    private EnderIOConduits() {}

    public static void addTo(RegistrySetBuilder builder, Map<ResourceKey<?>, List<ICondition>> conditions) {
        builder.add(EnderIORegistries.Keys.CONDUIT, context -> {
            // Ender IO's bootstrap runs first inside the same builder entry, so the generated
            // conduit registry holds Ender IO's conduits as well as these three.
            ConduitsBootstrap.bootstrap(context);

            register(context, ALLTHEMODIUM_ENERGY, (texture, description) -> new EnergyConduit(texture, description, 1_000_000));
            register(context, ALLTHEMODIUM_FLUID, (texture, description) -> new FluidConduit(texture, description, 10_000));
            register(context, ALLTHEMODIUM_ITEM, (texture, description) -> new ItemConduit(texture, description, 64, 1));
        });

        // All three keys get the same condition list, so the conduits load only when the module's
        // conditions hold. Map.put replaces any entry already stored for a key.
        var moduleConditions = List.of(CompatModule.ALLTHEMODIUM_ENDERIO.conditions());
        ALL.forEach(key -> conditions.put(key, moduleConditions));
    }

    /**
     * For example, a key with namespace ns and path allthemodium_energy gives
     * conduit.ns.allthemodium_energy.
     */
    public static String descriptionKey(ResourceKey<Conduit<?, ?>> key) {
        return "conduit." + key.identifier().getNamespace() + "." + key.identifier().getPath();
    }

    private static void register(
            BootstrapContext<Conduit<?, ?>> context,
            ResourceKey<Conduit<?, ?>> key,
            BiFunction<Identifier, Component, Conduit<?, ?>> factory) {
        // withPrefix turns ns:allthemodium_item into ns:block/conduit/allthemodium_item.
        var texture = key.identifier().withPrefix("block/conduit/");
        context.register(key, factory.apply(texture, Component.translatable(descriptionKey(key))));
    }

    /**
     * The keys live in Ender IO's conduit registry but use the compat module's namespace.
     */
    private static ResourceKey<Conduit<?, ?>> key(String name) {
        return ResourceKey.create(EnderIORegistries.Keys.CONDUIT, CompatModule.ALLTHEMODIUM_ENDERIO.id(name));
    }

}
