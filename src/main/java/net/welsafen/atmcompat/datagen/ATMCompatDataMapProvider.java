/*
 * Generates NeoForge data maps; gather hands this provider to the Ender IO data map builder only
 * while that compat module is active, and otherwise adds no entries. The lookup it is built with
 * comes from the registries provider.
 */
package net.welsafen.atmcompat.datagen;

import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIODataMaps;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DataMapProvider;

public class ATMCompatDataMapProvider extends DataMapProvider
{
	public ATMCompatDataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider)
	{
		super(output, lookupProvider);
	}

	@Override
	protected void gather(HolderLookup.Provider provider)
	{
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActive())
			EnderIODataMaps.gather(this);
	}
}
