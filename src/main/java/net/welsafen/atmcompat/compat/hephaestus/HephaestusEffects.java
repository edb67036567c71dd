/*
 * Holds the deferred registers through which this compat adds Hephaestus Tools effect, scale and
 * condition codecs, four traits and one entity attachment, all under one namespace. Entries are
 * queued when the class initialises. The field initialisers and the static block run in textual
 * order on first access, which HephaestusCompat.init triggers before attaching each register to
 * the mod bus. The registries themselves fill when the RegisterEvent for each one is posted.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectScale;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.registry.ModRegistries;
import com.titammods.hephaestus_tools.traits.Trait;

import net.welsafen.atmcompat.compat.CompatModule;
import net.welsafen.atmcompat.compat.hephaestus.effect.AddFluxEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.AuraVisScale;
import net.welsafen.atmcompat.compat.hephaestus.effect.AutoSmeltEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.BonusDropsEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.BrokenEfficiencyEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.EdibleEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.EnderferenceEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.HeatScale;
import net.welsafen.atmcompat.compat.hephaestus.effect.IgniteEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.LifestealEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.MidasEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.NotCondition;
import net.welsafen.atmcompat.compat.hephaestus.effect.RepairBonusEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.SmashEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.TargetEffectEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.TargetFireImmuneCondition;
import net.welsafen.atmcompat.compat.hephaestus.effect.ToolLevelDurabilityEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.UnderwaterMiningEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.VisRepairEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.WearCapEffect;
import net.welsafen.atmcompat.compat.hephaestus.effect.WearChanceEffect;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The effect, scale and condition types the trait files name, the Java traits, and the enderference mark. */
public final class HephaestusEffects {
    /**
     * Taken from the Hephaestus module, so every id here is allthemodium:<name>, the same
     * namespace that the traits' own ID fields use.
     */
    private static final String NAMESPACE = CompatModule.ALLTHEMODIUM_HEPHAESTUS_TOOLS.namespace();

    /**
     * These three registers hold MapCodecs, one per type, rather than effect instances; the id
     * under which a codec is registered is how that type is named.
     */
    public static final DeferredRegister<MapCodec<? extends ToolEffect>> TOOL_EFFECTS = DeferredRegister.create(ModRegistries.TOOL_EFFECTS, NAMESPACE);
    public static final DeferredRegister<MapCodec<? extends EffectScale>> SCALES = DeferredRegister.create(ModRegistries.EFFECT_SCALES, NAMESPACE);
    public static final DeferredRegister<MapCodec<? extends EffectCondition>> CONDITIONS = DeferredRegister.create(ModRegistries.EFFECT_CONDITIONS, NAMESPACE);
    public static final DeferredRegister<Trait> TRAITS = DeferredRegister.create(ModRegistries.TRAITS, NAMESPACE);
    /**
     * Attachment types live in NeoForge's own registry but share the module namespace;
     * ENDERFERENCE below reads 0L on any entity where nothing has set it.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, NAMESPACE);

    /** The game time at which an entity's enderference mark ends. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> ENDERFERENCE =
            ATTACHMENT_TYPES.register("enderference", () -> AttachmentType.builder(() -> 0L).build());

    static {
        // The suppliers defer reading each CODEC until the register fills the registry, so the
        // effect classes load then; this line registers AutoSmeltEffect.CODEC as
        // allthemodium:autosmelt.
        TOOL_EFFECTS.register("autosmelt", () -> AutoSmeltEffect.CODEC);
        TOOL_EFFECTS.register("bonus_drops", () -> BonusDropsEffect.CODEC);
        TOOL_EFFECTS.register("broken_efficiency", () -> BrokenEfficiencyEffect.CODEC);
        TOOL_EFFECTS.register("edible", () -> EdibleEffect.CODEC);
        // enderference is both a tool effect here and the attachment above; the two live in
        // different registries, so their ids do not clash.
        TOOL_EFFECTS.register("enderference", () -> EnderferenceEffect.CODEC);
        TOOL_EFFECTS.register("ignite", () -> IgniteEffect.CODEC);
        TOOL_EFFECTS.register("lifesteal", () -> LifestealEffect.CODEC);
        TOOL_EFFECTS.register("midas", () -> MidasEffect.CODEC);
        TOOL_EFFECTS.register("repair_bonus", () -> RepairBonusEffect.CODEC);
        TOOL_EFFECTS.register("smash", () -> SmashEffect.CODEC);
        TOOL_EFFECTS.register("wear_chance", () -> WearChanceEffect.CODEC);
        TOOL_EFFECTS.register("wear_cap", () -> WearCapEffect.CODEC);
        TOOL_EFFECTS.register("tool_level_durability", () -> ToolLevelDurabilityEffect.CODEC);
        TOOL_EFFECTS.register("underwater_mining", () -> UnderwaterMiningEffect.CODEC);
        TOOL_EFFECTS.register("target_effect", () -> TargetEffectEffect.CODEC);
        TOOL_EFFECTS.register("vis_repair", () -> VisRepairEffect.CODEC);
        TOOL_EFFECTS.register("add_flux", () -> AddFluxEffect.CODEC);
        // Scales and conditions follow the same pattern: heat becomes allthemodium:heat and not
        // becomes allthemodium:not.
        SCALES.register("heat", () -> HeatScale.CODEC);
        SCALES.register("aura_vis", () -> AuraVisScale.CODEC);
        CONDITIONS.register("not", () -> NotCondition.CODEC);
        CONDITIONS.register("target_fire_immune", () -> TargetFireImmuneCondition.CODEC);
        // Trait paths come from each trait's ID, so the registered id equals that ID, for example
        // allthemodium:ancient; a rename means changing the ID only.
        TRAITS.register(AncientTrait.ID.getPath(), AncientTrait::new);
        TRAITS.register(FalseTrait.ID.getPath(), FalseTrait::new);
        TRAITS.register(ReclaimingTrait.ID.getPath(), ReclaimingTrait::new);
        TRAITS.register(StudiousTrait.ID.getPath(), StudiousTrait::new);
    }

    private HephaestusEffects() {
    }
}
