// Stand-in for com.enderio.enderio.datagen.common.datapack_registries.ConduitsBootstrap (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.datagen.common.datapack_registries;

import com.enderio.enderio.api.conduits.Conduit;
import com.enderio.enderio.content.conduits.type.energy.EnergyConduit;
import com.enderio.enderio.content.conduits.type.fluid.FluidConduit;
import com.enderio.enderio.content.conduits.type.item.ItemConduit;
import com.enderio.enderio.init.EIOConduits;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Ender IO's own conduits, of which ATM Compat builds on the vibrant ones. */
public final class ConduitsBootstrap {
    private ConduitsBootstrap() {
    }

    public static void bootstrap(BootstrapContext<Conduit<?, ?>> context) {
        context.register(EIOConduits.VIBRANT_ENERGY, new EnergyConduit(texture(EIOConduits.VIBRANT_ENERGY), name(EIOConduits.VIBRANT_ENERGY), 100_000));
        context.register(EIOConduits.VIBRANT_FLUID, new FluidConduit(texture(EIOConduits.VIBRANT_FLUID), name(EIOConduits.VIBRANT_FLUID), 1_000));
        context.register(EIOConduits.VIBRANT_ITEM, new ItemConduit(texture(EIOConduits.VIBRANT_ITEM), name(EIOConduits.VIBRANT_ITEM), 16, 5));
    }

    private static Identifier texture(ResourceKey<Conduit<?, ?>> key) {
        return key.identifier().withPrefix("block/conduit/");
    }

    private static Component name(ResourceKey<Conduit<?, ?>> key) {
        return Component.translatable("conduit.enderio." + key.identifier().getPath());
    }
}
