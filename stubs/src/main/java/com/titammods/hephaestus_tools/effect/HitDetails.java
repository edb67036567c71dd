// Stand-in for com.titammods.hephaestus_tools.effect.HitDetails (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

/** A landed hit: the damage dealt, whether it was critical, and whether the attack was fully charged. */
public record HitDetails(float damage, boolean critical, boolean fullyCharged) {
}
