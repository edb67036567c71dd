// Stand-in for com.titammods.hephaestus_tools.traits.Trait (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.traits;

import com.titammods.hephaestus_tools.effect.EffectContext;

/**
 * A trait whose behaviour is code, registered under its trait id. Hephaestus Tools calls each hook with the trait's
 * level on the tool; a hook the trait does not override changes nothing.
 */
public abstract class Trait {
    public float modifyDamage(EffectContext context, float damage, int level) {
        return damage;
    }

    /** Experience dropped by a block mined or a mob slain with the tool. */
    public int modifyExperience(EffectContext context, int experience, int level) {
        return experience;
    }

    /** Experience the holder picks up while holding the tool. */
    public void onPickupExperience(EffectContext context, int experience, int level) {
    }

    /** Experience the tool itself gains towards its next tool level. */
    public int modifyToolExperience(EffectContext context, int experience, int level) {
        return experience;
    }
}
