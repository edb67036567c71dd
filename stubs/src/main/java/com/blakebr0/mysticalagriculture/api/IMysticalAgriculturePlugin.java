// Stand-in for com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api;

import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

/** An add-on's entry point; Mystical Agriculture hands it the crop registry. */
public interface IMysticalAgriculturePlugin {
    default void onRegisterCrops(ICropRegistry registry) {
    }
}
