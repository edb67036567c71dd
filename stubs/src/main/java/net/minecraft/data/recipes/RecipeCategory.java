// Stand-in for net.minecraft.data.recipes.RecipeCategory (Minecraft): only what ATM Compat calls.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS("building"), TOOLS("equipment"), MISC("misc");

    private final String craftingBook;

    RecipeCategory(String craftingBook) {
        this.craftingBook = craftingBook;
    }

    public String getFolderName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The crafting book tab that shaped recipes of this category show in. */
    public String craftingBook() {
        return craftingBook;
    }
}
