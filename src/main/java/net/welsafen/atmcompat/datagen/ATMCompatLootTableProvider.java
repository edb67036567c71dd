/*
 * Writes block loot tables as JSON under the loot table registry path, each wrapped with the load
 * conditions of the compat module that supplied it. run waits for the registry lookup and lets
 * each active module's sub-provider generate its tables. It then stamps each table with block
 * parameters and a random sequence, and saves it through a conditional codec. The returned future
 * completes once every write finishes.
 */
package net.welsafen.atmcompat.datagen;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.arsnouveau.datagen.ArsNouveauBlockLoot;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.common.conditions.ConditionalOps;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.conditions.WithConditions;

public class ATMCompatLootTableProvider implements DataProvider {
	/**
	 * Encodes a loot table together with its conditions, so the saved file carries them and the
	 * table can be skipped at load when they fail.
	 */
	private static final Codec<Optional<WithConditions<LootTable>>> CODEC =
			ConditionalOps.createConditionalCodecWithConditions(LootTable.DIRECT_CODEC);

	private final PackOutput.PathProvider pathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public ATMCompatLootTableProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.pathProvider = output.createRegistryElementsPathProvider(Registries.LOOT_TABLE);
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		return this.registries.thenCompose(provider -> {
			List<CompletableFuture<?>> writes = new ArrayList<>();

			if (CompatModule.ALLTHEMODIUM_ARS_NOUVEAU.isActive()) {
				blockTables(cache, provider, CompatModule.ALLTHEMODIUM_ARS_NOUVEAU, new ArsNouveauBlockLoot(provider), writes);
			}

			// allOf over an empty array completes at once, so when no module is active nothing is
			// written.
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	private void blockTables(CachedOutput cache, HolderLookup.Provider provider, CompatModule module,
			LootTableSubProvider tables, List<CompletableFuture<?>> writes) {
		List<ICondition> conditions = List.of(module.conditions());
		tables.generate((key, builder) -> {
			// Each table gets the block parameter set and a random sequence named after its own
			// key.
			LootTable table = builder.setParamSet(LootContextParamSets.BLOCK).setRandomSequence(key.location()).build();
			writes.add(DataProvider.saveStable(cache, provider, CODEC, Optional.of(new WithConditions<>(conditions, table)),
					this.pathProvider.json(key.location())));
		});
	}

	@Override
	public String getName() {
		return "Loot Tables";
	}
}
