// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute(0.0));
    /** The share of its mining speed an entity keeps with its head under water. */
    public static final Holder<Attribute> SUBMERGED_MINING_SPEED = Holder.direct(new Attribute(0.2));

    private Attributes() {
    }
}
