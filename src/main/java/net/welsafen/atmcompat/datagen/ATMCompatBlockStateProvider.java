/*
 * Generates block state and model assets for the namespace given to the constructor. It hands the
 * work to the Ars Nouveau compat asset code only when that module reports itself active in this
 * namespace.
 */
package net.welsafen.atmcompat.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.arsnouveau.datagen.ArsNouveauAssets;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ATMCompatBlockStateProvider extends BlockStateProvider {
	private final String namespace;

	public ATMCompatBlockStateProvider(PackOutput output, String namespace, ExistingFileHelper existingFileHelper) {
		super(output, namespace, existingFileHelper);
		// Kept because the module check below needs the namespace passed in.
		this.namespace = namespace;
	}

	@Override
	protected void registerStatesAndModels() {
		if (CompatModule.ALLTHEMODIUM_ARS_NOUVEAU.isActiveIn(namespace)) {
			ArsNouveauAssets.blockStates(this);
		}
	}
}
