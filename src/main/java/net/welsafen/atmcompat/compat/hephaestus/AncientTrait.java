package net.welsafen.atmcompat.compat.hephaestus;

import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.traits.Trait;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.resources.Identifier;

/** Mined blocks and slain mobs drop more experience: half as much again per level. */
public final class AncientTrait extends Trait {
    public static final Identifier ID = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.id("ancient");

    @Override
    public int modifyExperience(EffectContext context, int experience, int level) {
        return Math.round(experience * (1 + 0.5F * level));
    }
}
