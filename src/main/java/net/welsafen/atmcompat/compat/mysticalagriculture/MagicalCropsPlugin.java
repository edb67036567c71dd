/*
 * Registers a Mystical Agriculture crop tier and one resource crop for each entry of
 * MagicalCrops.CROPS, but only while the compat module reports itself active. The tier's farmland
 * and essence are looked up by id in the block and item registries inside suppliers, so each
 * lookup waits until the API calls that supplier. Every crop shares this tier, takes its
 * ingredient from a storage-block tag named after the crop, and uses the magical soil block as its
 * crux.
 */
package net.welsafen.atmcompat.compat.mysticalagriculture;

import com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.api.crop.CropType;
import com.blakebr0.mysticalagriculture.api.lib.LazyIngredient;
import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

import net.welsafen.atmcompat.compat.CompatModule;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

@MysticalAgriculturePlugin
public final class MagicalCropsPlugin implements IMysticalAgriculturePlugin {
    private static final CompatModule MODULE = CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS;

    private static final Identifier INSANIUM_FARMLAND = Identifier.fromNamespaceAndPath("mysticalagradditions", "insanium_farmland");
    private static final Identifier INSANIUM_BLOCK = Identifier.fromNamespaceAndPath("mysticalagradditions", "insanium_block");

    @Override
    public void onRegisterCrops(ICropRegistry registry) {
        // Returning here skips both the tier and the crops, so nothing from this plugin reaches
        // the registry while the module is off.
        if (!MODULE.isActive()) {
            return;
        }

        var magical = new CropTier(MODULE.id("magical"), 7, 0xFFFFFF, ChatFormatting.AQUA)
                .setFarmlandBlock(() -> BuiltInRegistries.BLOCK.getValue(INSANIUM_FARMLAND))
                .setEssenceItem(() -> BuiltInRegistries.ITEM.getValue(INSANIUM_BLOCK))
                .setFertilizable(false)
                .setSecondarySeedDrop(false);
        registry.registerTier(magical);

        for (var crop : MagicalCrops.CROPS) {
            // For a crop named vibranium, the id is MODULE.id("vibranium") and the ingredient is
            // the c:storage_blocks/vibranium tag.
            registry.register(new Crop(MODULE.id(crop.name()), magical, CropType.RESOURCE, LazyIngredient.tag("c:storage_blocks/" + crop.name()))
                    .setColor(crop.color())
                    .setCruxBlock(MysticalAgricultureBlocks.MAGICAL_SOIL));
        }
    }
}
