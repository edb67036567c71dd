package net.welsafen.atmcompat.compat.hephaestus;

import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.traits.Trait;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Experience picked up repairs the tool in hand: one durability per point, per level. */
public final class ReclaimingTrait extends Trait {
    public static final Identifier ID = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.id("reclaiming");

    @Override
    public void onPickupExperience(EffectContext context, int experience, int level) {
        ItemStack tool = context.tool();
        tool.setDamageValue(tool.getDamageValue() - experience * level);
    }
}
