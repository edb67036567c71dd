/*
 * Sets up ATM Compat on the mod bus: each compat whose module is active is initialised, then the
 * data-generation listener is added in every case.
 */
package net.welsafen.atmcompat;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.EnderIOCompat;
import net.welsafen.atmcompat.compat.hephaestus.HephaestusCompat;
import net.welsafen.atmcompat.compat.mysticalagriculture.MysticalAgricultureCompat;
import net.welsafen.atmcompat.compat.silentgear.SilentGearCompat;
import net.welsafen.atmcompat.compat.thaumaturge.ThaumaturgeCompat;
import net.welsafen.atmcompat.datagen.ATMCompatDataGenerators;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("atmcompat")
public final class ATMCompat
{
	public ATMCompat(IEventBus modBus)
	{
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActive())
			EnderIOCompat.init(modBus);
		// This needs Mystical Agriculture and Mystical Agradditions both loaded; Mystical
		// Agriculture alone does not start it.
		if(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.isActive())
			MysticalAgricultureCompat.init(modBus);
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActive())
			SilentGearCompat.init(modBus);
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActive())
			HephaestusCompat.init(modBus);
		// Either Thaumaturge module starts the same init, and it still runs only once when both
		// are active.
		if(CompatModule.ALLTHEMODIUM_THAUMATURGE.isActive() || CompatModule.ALLTHEORES_THAUMATURGE.isActive())
			ThaumaturgeCompat.init(modBus);
		modBus.addListener(ATMCompatDataGenerators::gatherData);
	}
}
