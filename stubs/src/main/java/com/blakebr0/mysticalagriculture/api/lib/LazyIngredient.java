// Stand-in for com.blakebr0.mysticalagriculture.api.lib.LazyIngredient (Mystical Agriculture): only what ATM Compat calls.
package com.blakebr0.mysticalagriculture.api.lib;

/** The material a crop's seeds are made from, resolved once tags load. */
public record LazyIngredient(String tag) {
    public static LazyIngredient tag(String tag) {
        return new LazyIngredient(tag);
    }

    @Override
    public String toString() {
        return "#" + tag;
    }
}
