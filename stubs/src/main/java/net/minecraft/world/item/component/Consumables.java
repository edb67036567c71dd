// Stand-in for net.minecraft.world.item.component.Consumables (Minecraft): only what ATM Compat calls.
package net.minecraft.world.item.component;

public final class Consumables {
    public static final Consumable DEFAULT_FOOD = new Consumable(1.6F);

    private Consumables() {
    }
}
