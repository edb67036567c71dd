/*
 * Builds the datapack registry provider that is added first during data generation. Ender IO
 * conduit entries and their per-key load conditions go into a builder and a map only when that
 * module is active; otherwise both stay empty. Entries are written under the compat namespaces,
 * and this provider's lookup is reused by the providers added after it.
 */
package net.welsafen.atmcompat.datagen;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIOConduits;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public final class ATMCompatRegistries
{
	private ATMCompatRegistries()
	{
	}

	public static DatapackBuiltinEntriesProvider provider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup)
	{
		var builder = new RegistrySetBuilder();
		var conditions = new HashMap<ResourceKey<?>, List<ICondition>>();
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActive())
			EnderIOConduits.addTo(builder, conditions);
		return new DatapackBuiltinEntriesProvider(output, lookup, builder, conditions, CompatModule.namespaces());
	}
}
