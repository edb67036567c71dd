// Stand-in for com.titammods.hephaestus_tools.effect.HitDetails (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

/** A landed hit: the damage dealt and whether it was critical. */
public record HitDetails(float damage, boolean critical) {
}
