// Stand-in for com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a plugin class for Mystical Agriculture to find. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MysticalAgriculturePlugin {
}
