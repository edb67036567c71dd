/*
 * Produces the en_us language file for one namespace. The generator creates one instance per
 * compat namespace, and addTranslations adds entries only from modules active in that namespace,
 * so each module's names land in that namespace's file.
 */
package net.welsafen.atmcompat.datagen;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.enderio.datagen.EnderIOAssets;
import net.welsafen.atmcompat.compat.hephaestus.datagen.HephaestusAssets;
import net.welsafen.atmcompat.compat.mysticalagriculture.datagen.MagicalCropsAssets;
import net.welsafen.atmcompat.compat.silentgear.datagen.SilentGearAssets;
import net.welsafen.atmcompat.compat.thaumaturge.datagen.ThaumaturgeAssets;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ATMCompatLanguageProvider extends LanguageProvider
{
	/**
	 * Namespace this provider writes for; every module check here uses isActiveIn with it rather
	 * than the global isActive.
	 */
	private final String namespace;

	public ATMCompatLanguageProvider(PackOutput output, String namespace)
	{
		super(output, namespace, "en_us");
		this.namespace = namespace;
	}

	@Override
	protected void addTranslations()
	{
		if(CompatModule.ALLTHEMODIUM_ENDERIO.isActiveIn(namespace))
			EnderIOAssets.language(this);
		// Both Thaumaturge modules go through one helper, and the module is passed along so that
		// helper can serve either one.
		for(var module : new CompatModule[] {CompatModule.ALLTHEMODIUM_THAUMATURGE, CompatModule.ALLTHEORES_THAUMATURGE})
			if(module.isActiveIn(namespace))
				ThaumaturgeAssets.language(this, module);
		if(CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.isActiveIn(namespace))
			HephaestusAssets.language(this);
		if(CompatModule.ALLTHEMODIUM_SILENTGEAR.isActiveIn(namespace))
			SilentGearAssets.language(this);
		if(CompatModule.ALLTHEMODIUM_MYSTICALAGRADDITIONS.isActiveIn(namespace))
			MagicalCropsAssets.language(this);
	}
}
