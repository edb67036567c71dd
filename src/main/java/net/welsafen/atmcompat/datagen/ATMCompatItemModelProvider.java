/*
 * Generates item models, handing off to the EnderIO compat asset code only when that module is
 * active in the inherited modid, which is the namespace passed to the constructor.
 */
package net.welsafen.atmcompat.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIOAssets;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ATMCompatItemModelProvider extends ItemModelProvider {
	public ATMCompatItemModelProvider(PackOutput output, String namespace, ExistingFileHelper existingFileHelper) {
		super(output, namespace, existingFileHelper);
	}

	@Override
	protected void registerModels() {
		if (CompatModule.ALLTHEMODIUM_ENDERIO.isActiveIn(modid)) {
			EnderIOAssets.itemModels(this);
		}
	}
}
