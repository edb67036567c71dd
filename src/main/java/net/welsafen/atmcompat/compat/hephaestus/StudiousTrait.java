/*
 * A Hephaestus trait that scales tool experience up by level.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.traits.Trait;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.resources.Identifier;

/** The tool gains more tool experience: a quarter more per level. */
public final class StudiousTrait extends Trait {
    public static final Identifier ID = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.id("studious");

    @Override
    public int modifyToolExperience(EffectContext context, int experience, int level) {
        // 10 experience at level 2 gives 10 × 1.5 = 15; 3 at level 1 gives 3.75, which rounds to
        // 4.
        return Math.round(experience * (1 + 0.25F * level));
    }
}
