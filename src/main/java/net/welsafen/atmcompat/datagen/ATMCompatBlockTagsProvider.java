/*
 * Writes block tags under the atmcompat namespace. It adds the Ars Nouveau source jar to the
 * pickaxe-mineable tag when that compat module is active.
 */
package net.welsafen.atmcompat.datagen;

import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.arsnouveau.ArsNouveauBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ATMCompatBlockTagsProvider extends BlockTagsProvider {
	public ATMCompatBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
		super(output, lookupProvider, "atmcompat", existingFileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		if (CompatModule.ALLTHEMODIUM_ARS_NOUVEAU.isActive()) {
			// addOptional marks the entry as optional, so the tag still loads when the jar block
			// is not registered at runtime.
			tag(BlockTags.MINEABLE_WITH_PICKAXE).addOptional(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR.getId());
		}
	}
}
