// Stand-in for com.enderio.enderio.api.capacitor.CapacitorData (Ender IO): only what ATM Compat calls.
package com.enderio.enderio.api.capacitor;

/** How much a capacitor speeds a machine up: its base multiplier. */
public record CapacitorData(float base) {
    public static CapacitorData simple(float base) {
        return new CapacitorData(base);
    }
}
