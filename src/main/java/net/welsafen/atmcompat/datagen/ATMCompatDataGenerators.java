/*
 * Wires this mod's data generation into the client gather event. A registries provider is added
 * first, and its lookup, which includes the datapack entries it builds, feeds the recipe, data map
 * and Silent Gear providers. The JSON provider receives the server data resource manager, and a
 * model provider and a language provider are added for each compat namespace.
 */
package net.welsafen.atmcompat.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.silentgear.datagen.SilentGearMaterials;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class ATMCompatDataGenerators
{
	private ATMCompatDataGenerators()
	{
	}

	public static void gatherData(GatherDataEvent.Client event)
	{
		// Returns early unless the event belongs to the atmcompat mod container.
		if(!"atmcompat".equals(event.getModContainer().getModId())) return;
		var output = event.getGenerator().getPackOutput();
		var registries = event.addProvider(ATMCompatRegistries.provider(output, event.getLookupProvider()));
		var lookup = registries.getRegistryProvider();
		event.addProvider(new ATMCompatRecipeProvider.Runner(output, lookup));
		event.addProvider(new ATMCompatDataMapProvider(output, lookup));
		event.addProvider(new ATMCompatJsonDataProvider(output, event.getResourceManager(PackType.SERVER_DATA)));
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActive())
			SilentGearMaterials.register(event.getGenerator(), lookup);
		for(var namespace : CompatModule.namespaces())
		{
			event.addProvider(new ATMCompatModelProvider(output, namespace));
			event.addProvider(new ATMCompatLanguageProvider(output, namespace));
		}
	}
}
