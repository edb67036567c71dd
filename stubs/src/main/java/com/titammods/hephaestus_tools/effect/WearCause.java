// Stand-in for com.titammods.hephaestus_tools.effect.WearCause (Hephaestus Tools): only what ATM Compat calls.
package com.titammods.hephaestus_tools.effect;

public enum WearCause {
    USE,
    /** The wear from the extra blocks of area mining. */
    AREA_MINING
}
