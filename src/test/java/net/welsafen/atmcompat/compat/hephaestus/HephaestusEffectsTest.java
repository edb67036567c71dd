/*
 * Decodes the tool effects, scales and conditions that the all-mods data run wrote into trait
 * files and drives each one against a bare test level. It then checks the outcome in health,
 * drops, damage, wear, durability, status effects, the aura and more. Roll pins randomness so that
 * every chance check sees a fixed number. Tests that need a registered item, tag, recipe or status
 * effect set it up first. A few tests call the mod's own trait classes straight from the trait
 * registry.
 */
package net.welsafen.atmcompat.compat.hephaestus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import com.titammods.hephaestus_tools.effect.EffectCondition;
import com.titammods.hephaestus_tools.effect.EffectContext;
import com.titammods.hephaestus_tools.effect.EffectScale;
import com.titammods.hephaestus_tools.effect.HitDetails;
import com.titammods.hephaestus_tools.effect.ToolEffect;
import com.titammods.hephaestus_tools.effect.WearCause;
import com.titammods.hephaestus_tools.registry.ModComponents;
import com.titammods.hephaestus_tools.registry.ModRegistries;
import com.titammods.hephaestus_tools.traits.Trait;

import java.util.ArrayList;
import java.util.List;

import net.welsafen.atmcompat.AllModsTest;
import net.welsafen.atmcompat.compat.JsonData;
import net.welsafen.atmcompat.compat.hephaestus.effect.TargetEffectEffect;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thaumaturge.api.aura.Aura;

/**
 * Shares the game and data run of AllModsTest; each test decodes what it needs from that run.
 */
class HephaestusEffectsTest extends AllModsTest {
    /** Always rolls the same fraction of the range. */
    record Roll(float roll) implements RandomSource {
        @Override
        public float nextFloat() {
            // Every float draw returns the roll itself.
            return roll;
        }

        @Override
        public int nextInt(int bound) {
            // Scales the roll to the bound and truncates: a roll of 0.999 with bound 2 gives 1,
            // and a roll of 0 always gives 0.
            return (int) (roll * bound);
        }
    }

    record Burning() implements EffectCondition {
        static final MapCodec<Burning> CODEC = MapCodec.unit(Burning::new);

        @Override
        public MapCodec<Burning> codec() {
            return CODEC;
        }

        @Override
        public boolean test(EffectContext context) {
            // Passes while the target has fire ticks left; the not test registers it as
            // test:burning.
            return context.target().remainingFireTicks > 0;
        }
    }

    /** An effect as the data run wrote it in a trait file. */
    static JsonObject effectJson(String trait, int index) {
        return data.json("data/allthemodium/hephaestus_tools/traits/" + trait + ".json").getAsJsonArray("effects").get(index).getAsJsonObject();
    }

    static Trait trait(Identifier id) {
        return ModRegistries.TRAITS.getValue(id);
    }

    static ToolEffect effect(String trait, int index) {
        // Decoding from the written file tests the data generator and the effect codecs together.
        return ToolEffect.CODEC.decode(effectJson(trait, index));
    }

    static ServerLevel level(float roll) {
        ServerLevel level = new ServerLevel();
        // Replaces the level's random source with a fixed roll.
        level.random = new Roll(roll);
        return level;
    }

    static ItemStack tool() {
        // A durability of 100 means a maximum damage of 100, which the edible test uses to wear
        // the tool out.
        return new ItemStack(new Item(new Item.Properties().durability(100)));
    }

    static EffectContext context(ServerLevel level, LivingEntity holder, LivingEntity target) {
        // There is no block state and no position, so the context stands for a hit or a mob's
        // drops, not a mined block.
        return new EffectContext(level, holder, tool(), target, null, null);
    }

    static EffectContext context(ServerLevel level, LivingEntity target) {
        return context(level, new LivingEntity(level), target);
    }

    static Item item(String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("test", name),
                new Item(new Item.Properties()));
    }

    static LivingEntity mob(ServerLevel level, double x, double z) {
        LivingEntity mob = new LivingEntity(level);
        mob.setPos(x, 64, z);
        // Added to the level's entity list so that area effects can find it.
        level.entities.add(mob);
        return mob;
    }

    /** The status effects the trait files give, as the game and the mods that own them register them. */
    @BeforeAll
    static void registerMobEffects() {
        for (String id : List.of("minecraft:poison", "minecraft:slowness", "apothic_attributes:bleeding",
                "forcecraft:frozen", "forcecraft:time_slowdown")) {
            Registry.register(BuiltInRegistries.MOB_EFFECT, Identifier.parse(id), new MobEffect());
        }
    }

    @Test
    void everyTraitFileOfOwnTypesDecodes() {
        String folder = "data/allthemodium/hephaestus_tools/traits/";
        List<String> decoded = new ArrayList<>();
        for (String file : data.list(folder)) {
            JsonObject trait = data.json(folder + file);
            // Hephaestus's own types are Hephaestus's to read.
            if (!trait.has("effects") || trait.toString().contains("hephaestus_tools:")) continue;
            // A file is counted only once every one of its effects has gone through the codec.
            trait.getAsJsonArray("effects").forEach(ToolEffect.CODEC::decode);
            decoded.add(file.replace(".json", ""));
        }
        // containsAll, so further decoded files are fine; the message lists what did decode.
        assertTrue(decoded.containsAll(List.of("sturdy", "brittle", "tanned", "seasoned", "venomous", "sticky",
                "lacerating", "freezing", "arcane_mending")), decoded.toString());
    }

    @Test
    void autosmeltSmeltsWhatARecipeSmelts() {
        Item rawIron = item("raw_iron");
        Item ingot = item("iron_ingot");
        ServerLevel level = level(0);
        // A smelting recipe exists for raw iron only.
        level.recipeAccess().recipes.add(new RecipeHolder<>(
                ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("test", "iron")),
                new SmeltingRecipe(CookingBookCategory.MISC, Ingredient.of(rawIron), new ItemStackTemplate(ingot, 1), 0.7F, 200)));
        ItemEntity iron = new ItemEntity(level, 0, 0, 0, new ItemStack(rawIron, 3));
        ItemEntity stone = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.COBBLESTONE, 2));
        List<ItemEntity> drops = new ArrayList<>(List.of(iron, stone));
        // Magmatic's first effect is the autosmelt one.
        effect("magmatic", 0).modifyDrops(context(level, null), drops, 1);
        assertSame(ingot, iron.getItem().getItem());
        // The stack keeps its count, so three raw iron become three ingots; cobblestone has no
        // recipe and is left as it was.
        assertEquals(3, iron.getItem().getCount());
        assertSame(Items.COBBLESTONE, stone.getItem().getItem());
        assertEquals(2, stone.getItem().getCount());
    }

    @Test
    void bonusDropsRollsUnderTheLevelsChance() {
        Item gem = item("gem");
        // Only the gem is in c:gems, so cobblestone never yields a bonus.
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, Identifier.parse("c:gems")), List.of(gem));
        ToolEffect effect = effect("rockhound", 0);
        ServerLevel level = level(0.2F);
        EffectContext context = context(level, null);
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, 1, 2, 3, new ItemStack(gem, 5)),
                new ItemEntity(level, 0, 0, 0, new ItemStack(Items.COBBLESTONE, 5))));
        // A roll of 0.2 gives no bonus at level 1 but gives one at level 2.
        effect.modifyDrops(context, drops, 1);
        assertEquals(2, drops.size());
        effect.modifyDrops(context, drops, 2);
        assertEquals(3, drops.size());
        // The one new drop is a stack of three gems at the gem drop's x and z.
        ItemEntity bonus = drops.get(2);
        assertSame(gem, bonus.getItem().getItem());
        assertEquals(3, bonus.getItem().getCount());
        assertEquals(List.of(1.0, 3.0), List.of(bonus.getX(), bonus.getZ()));
    }

    @Test
    void brokenEfficiencyGivesTheLevelsValue() {
        ToolEffect effect = effect("steadfast", 0);
        // Steadfast gives 0.25 per level: 0.25 at level 1 and 0.75 at level 3.
        assertEquals(0.25F, effect.brokenEfficiency(1));
        assertEquals(0.75F, effect.brokenEfficiency(3));
    }

    @Test
    void edibleFeedsAHungryPlayerAndWearsTheTool() {
        ToolEffect effect = effect("tasty", 0);
        ServerLevel level = level(0);
        Player player = new Player(level);
        EffectContext context = context(level, player, null);
        // Tasty makes the tool usable with the eating animation.
        assertEquals(ItemUseAnimation.EAT, effect.itemUse(1).orElseThrow().animation());
        // The new player is not hungry, so use is refused; creative mode or a food level of 10
        // lets it start.
        assertFalse(effect.canStartUse(context, 1));
        player.creative = true;
        assertTrue(effect.canStartUse(context, 1));
        player.creative = false;
        player.getFoodData().setFoodLevel(10);
        assertTrue(effect.canStartUse(context, 1));
        // Finishing at level 2 raises food from 10 to 14, wears the tool by 20 and plays the burp
        // sound.
        effect.finishUse(context, 2);
        assertEquals(14, player.getFoodData().getFoodLevel());
        assertEquals(20, context.tool().getDamageValue());
        assertEquals(List.of(SoundEvents.PLAYER_BURP), level.sounds);
        context.tool().setDamageValue(100);
        // A tool at damage 100, its full durability, can no longer be eaten from.
        assertFalse(effect.canStartUse(context, 1));
    }

    @Test
    void enderferenceBlocksEnderTeleportsUntilTheMarkEnds() {
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        level.gameTime = 1000;
        // A level-2 hit at game time 1000 marks the target until time 1200.
        effect("enderference", 0).afterHit(context(level, target), new HitDetails(5, false, true), 2);
        assertEquals(1200L, target.getData(HephaestusEffects.ENDERFERENCE));
        level.gameTime = 1199;
        // Ender teleports are cancelled while the game time is below the mark and allowed from the
        // mark on: 1199 blocks, 1200 passes.
        assertTrue(NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderEntity(target)).isCanceled());
        level.gameTime = 1200;
        assertFalse(NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderEntity(target)).isCanceled());
    }

    @Test
    void heatScalesByTemperatureAboveTheThreshold() {
        EffectScale heat = EffectScale.CODEC.decode(effectJson("searing", 0).get("scale"));
        ServerLevel level = level(0);
        EffectContext context = context(level, null);
        level.biome = new Biome(2.0F);
        // A biome at temperature 2.0 scales to 0.75 and one at 0.8 scales to 0, so 0.8 is at or
        // below the threshold.
        assertEquals(0.75F, heat.value(context), 1e-6);
        level.biome = new Biome(0.8F);
        assertEquals(0, heat.value(context));
    }

    @Test
    void igniteSetsTheTargetAlightForTheLevelsSeconds() {
        ToolEffect effect = effect("magmatic", 1);
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        EffectContext context = context(level, target);
        effect.afterHit(context, new HitDetails(5, false, true), 1);
        // 80 fire ticks at level 1 and 240 at level 3: four seconds per level at 20 ticks a
        // second.
        assertEquals(80, target.remainingFireTicks);
        effect.afterHit(context, new HitDetails(5, false, true), 3);
        assertEquals(240, target.remainingFireTicks);
    }

    @Test
    void lifestealHealsOnlyOnCriticalHits() {
        ToolEffect effect = effect("necrotic", 0);
        ServerLevel level = level(0);
        LivingEntity holder = new LivingEntity(level);
        holder.setHealth(10);
        EffectContext context = context(level, holder, new LivingEntity(level));
        // Only the second HitDetails flag changes between the two hits: the first hit leaves the
        // holder at 10, the flagged 20-damage hit at level 2 heals 2.
        effect.afterHit(context, new HitDetails(20, false, true), 2);
        assertEquals(10, holder.getHealth());
        effect.afterHit(context, new HitDetails(20, true, true), 2);
        assertEquals(12, holder.getHealth(), 1e-4);
    }

    @Test
    void midasDropsGoldNuggetsFromTaggedBlocks() {
        Block stone = new Block(BlockBehaviour.Properties.of());
        BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, Identifier.parse("allthemodium:midas_convertible")),
                List.of(stone));
        ToolEffect effect = effect("midas", 0);
        BlockPos pos = new BlockPos(1, 64, -3);
        // Each case gives the roll (0 for low, 1 for high), the level and the expected nugget
        // count; a high roll doubles the count, 4 to 8 at level 1 and 12 to 24 at level 3.
        int[][] cases = {{0, 1, 4}, {1, 1, 8}, {0, 3, 12}, {1, 3, 24}};
        for (int[] c : cases) {
            ServerLevel level = level(c[0] == 0 ? 0 : 0.999F);
            List<ItemEntity> drops = new ArrayList<>();
            effect.modifyDrops(new EffectContext(level, new LivingEntity(level), tool(), null, stone.defaultBlockState(), pos), drops, c[1]);
            ItemEntity gold = drops.get(0);
            assertSame(Items.GOLD_NUGGET, gold.getItem().getItem());
            assertEquals(c[2], gold.getItem().getCount());
            // Nuggets drop at the centre of the mined block: (1, 64, -3) plus 0.5 on each axis.
            assertEquals(List.of(1.5, 64.5, -2.5), List.of(gold.getX(), gold.getY(), gold.getZ()));
        }
        ServerLevel level = level(0);
        List<ItemEntity> drops = new ArrayList<>();
        BlockState dirt = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
        effect.modifyDrops(new EffectContext(level, new LivingEntity(level), tool(), null, dirt, pos), drops, 3);
        // A block outside midas_convertible gives nothing.
        assertTrue(drops.isEmpty());
    }

    @Test
    void notFlipsItsCondition() {
        Registry.register(ModRegistries.EFFECT_CONDITIONS, Identifier.fromNamespaceAndPath("test", "burning"), Burning.CODEC);
        // Time's condition is a not; its inner condition is swapped for the burning test
        // condition.
        JsonObject json = effectJson("time", 0).getAsJsonObject("condition");
        JsonObject burning = new JsonObject();
        burning.addProperty("type", "test:burning");
        json.add("condition", burning);
        EffectCondition not = EffectCondition.CODEC.decode(json);
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        EffectContext context = context(level, target);
        // The not flips it: the check passes while the target is not burning and fails at 20 fire
        // ticks.
        assertTrue(not.test(context));
        target.remainingFireTicks = 20;
        assertFalse(not.test(context));
    }

    @Test
    void repairBonusAddsTheLevelsShare() {
        ToolEffect effect = effect("workable", 0);
        EffectContext context = context(level(0), null);
        // Workable adds half the repair per level: 10 becomes 15 at level 1 and 20 at level 2.
        assertEquals(15, effect.modifyRepair(context, 10, 1));
        assertEquals(20, effect.modifyRepair(context, 10, 2));
    }

    @Test
    void smashAddsFallDamageAndKnocksBackBystanders() {
        ToolEffect effect = effect("smashing", 0);
        ServerLevel level = level(0);
        ServerPlayer attacker = new ServerPlayer(level);
        attacker.setPos(0, 64, 0);
        level.entities.add(attacker);
        LivingEntity target = mob(level, 1, 0);
        target.setOnGround(true);
        EffectContext context = context(level, attacker, target);
        attacker.fallDistance = 5;
        // After a fall of 5 at level 2, the base damage of 4 rises to 22.5, the sum written out; a
        // fall of 1.5 adds nothing.
        assertEquals(4 + 12 + 2 * 2 + 0.5F * 5, effect.modifyDamage(context, 4, 2), 1e-4);
        attacker.fallDistance = 1.5;
        assertEquals(4, effect.modifyDamage(context, 4, 2));

        LivingEntity bystander = mob(level, 2, 0);
        // These three should be spared: a pet owned by the attacker, a marker armor stand and a
        // creative flier, all placed next to the target.
        TamableAnimal pet = new TamableAnimal(level);
        pet.owner = attacker;
        ArmorStand marker = new ArmorStand(level);
        marker.marker = true;
        Player flier = new Player(level);
        flier.creative = true;
        flier.getAbilities().flying = true;
        for (LivingEntity entity : List.of(pet, marker, flier)) {
            entity.setPos(1, 64, -1);
            level.entities.add(entity);
        }
        // The mob at x 4.6 is spared because it is too far out, and the target because it took the
        // hit itself.
        List<LivingEntity> spared = List.of(target, pet, marker, flier, mob(level, 4.6, 0));
        attacker.fallDistance = 3;
        effect.afterHit(context, new HitDetails(10, false, true), 1);
        // The bystander is thrown up at 0.7 and pushed toward positive x, away from the attacker
        // and target.
        assertEquals(0.7, bystander.getDeltaMovement().y, 1e-6);
        assertTrue(bystander.getDeltaMovement().x > 0);
        // The attacker rebounds at 0.01 and loses its fall distance. It is spared fall damage from
        // this impulse, with the impact point set at its position.
        assertEquals(0.01, attacker.getDeltaMovement().y, 1e-6);
        for (LivingEntity entity : spared) {
            assertEquals(0, entity.getDeltaMovement().y, entity.getClass().getSimpleName());
        }
        assertEquals(0, attacker.fallDistance);
        assertTrue(attacker.isIgnoringFallDamageFromCurrentImpulse());
        assertSame(attacker.position(), attacker.currentImpulseImpactPos);
        assertEquals(List.of(SoundEvents.MACE_SMASH_GROUND), level.sounds);
        // The attacker's own client is sent its new motion.
        assertTrue(attacker.connection.sent.stream().anyMatch(packet ->
                packet instanceof ClientboundSetEntityMotionPacket motion && motion.entity() == attacker));

        LivingEntity ally = mob(level, 1, 1);
        // A teammate of the attacker is spared as well.
        ally.team = "red";
        attacker.team = "red";
        attacker.fallDistance = 6;
        effect.afterHit(context, new HitDetails(10, false, true), 1);
        assertEquals(0, ally.getDeltaMovement().y);
        // A fall of 6 gives the heavy smash sound; it is the second sound because the first smash
        // logged one.
        assertEquals(SoundEvents.MACE_SMASH_GROUND_HEAVY, level.sounds.get(1));
    }

    @Test
    void wearChanceChangesAWearOnlyWhenTheRollHits() {
        ToolEffect sturdy = effect("sturdy", 0);
        EffectContext context = context(level(0.2F), null);
        // With a roll of 0.2, sturdy leaves a wear of 2 at level 1 but cuts it to 1 at level 2; a
        // wear of 0 stays 0.
        assertEquals(2, sturdy.modifyWear(context, 2, WearCause.USE, 1));
        assertEquals(1, sturdy.modifyWear(context, 2, WearCause.USE, 2));
        assertEquals(0, sturdy.modifyWear(context, 0, WearCause.USE, 2));
        // With a roll of 0, brittle raises a wear of 2 to 3.
        assertEquals(3, effect("brittle", 0).modifyWear(context(level(0), null), 2, WearCause.USE, 1));
    }

    @Test
    void wearCapCapsAWearAndAreaMiningsExtraBlocks() {
        ToolEffect tanned = effect("tanned", 0);
        EffectContext context = context(level(0), null);
        // Tanned caps a use wear of 5 at 1, and wear from area mining at 0.
        assertEquals(1, tanned.modifyWear(context, 5, WearCause.USE, 1));
        assertEquals(0, tanned.modifyWear(context, 5, WearCause.AREA_MINING, 1));
    }

    @Test
    void toolLevelDurabilityGrowsPerToolLevel() {
        ToolEffect seasoned = effect("seasoned", 0);
        EffectContext context = context(level(0), null);
        // With no tool level set, seasoned adds nothing, even at level 3.
        assertEquals(100, seasoned.modifyDurability(context, 100, 3));
        context.tool().set(ModComponents.TOOL_LEVEL.get(), 5);
        // At tool level 5 it adds 10 at trait level 1 and 30 at trait level 3.
        assertEquals(110, seasoned.modifyDurability(context, 100, 1));
        assertEquals(130, seasoned.modifyDurability(context, 100, 3));
    }

    @Test
    void underwaterMiningLiftsThePenaltyOnlyUnderWater() {
        ToolEffect aquatic = effect("aquatic", 1);
        ServerLevel level = level(0);
        LivingEntity holder = new LivingEntity(level);
        EffectContext context = context(level, holder, null);
        // Out of water a speed of 2 is unchanged; under water it becomes 10.
        assertEquals(2, aquatic.modifyBreakSpeed(context, 2, 1));
        holder.underWater = true;
        assertEquals(10, aquatic.modifyBreakSpeed(context, 2, 1), 1e-4);
        holder.attributes.put(Attributes.SUBMERGED_MINING_SPEED, 1.0);
        // With submerged mining speed already at 1.0, nothing is added.
        assertEquals(2, aquatic.modifyBreakSpeed(context, 2, 1));
    }

    @Test
    void targetFireImmunePassesOnlyForAFireImmuneTarget() {
        EffectCondition chilled = EffectCondition.CODEC.decode(effectJson("chilled", 0).get("condition"));
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        // A missing target fails, and so does a target that isn't fire-immune.
        assertFalse(chilled.test(context(level, null)));
        assertFalse(chilled.test(context(level, target)));
        target.fireImmune = true;
        assertTrue(chilled.test(context(level, target)));
    }

    @Test
    void targetEffectGivesTheEffectForTheLevelsDuration() {
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        EffectContext context = context(level, target);
        TargetEffectEffect venomous = (TargetEffectEffect) effect("venomous", 0);
        venomous.afterHit(context, new HitDetails(5, false, false), 3);
        // Venomous at level 3 gives 240 ticks; a later level-1 hit leaves 80, so the new effect
        // replaces the longer one.
        assertEquals(240, target.getEffect(venomous.effect()).getDuration());
        venomous.afterHit(context, new HitDetails(5, false, false), 1);
        assertEquals(80, target.getEffect(venomous.effect()).getDuration());
        assertEquals(0, target.getEffect(venomous.effect()).getAmplifier());

        TargetEffectEffect sticky = (TargetEffectEffect) effect("sticky", 0);
        sticky.afterHit(context, new HitDetails(5, false, false), 2);
        // Sticky at level 2 gives amplifier 3 for 60 ticks.
        assertEquals(3, target.getEffect(sticky.effect()).getAmplifier());
        assertEquals(60, target.getEffect(sticky.effect()).getDuration());

        TargetEffectEffect lacerating = (TargetEffectEffect) effect("lacerating", 0);
        lacerating.afterHit(context, new HitDetails(5, false, false), 1);
        // With the third HitDetails flag off there is no effect; with it on, levels 1 and 2 stack
        // to 120 plus 240 ticks.
        assertEquals(null, target.getEffect(lacerating.effect()));
        lacerating.afterHit(context, new HitDetails(5, false, true), 1);
        lacerating.afterHit(context, new HitDetails(5, false, true), 2);
        assertEquals(120 + 240, target.getEffect(lacerating.effect()).getDuration());

        // Time spares what its condition rules out: here, with the own condition in place of Hephaestus's tag test.
        JsonObject json = effectJson("time", 0);
        // The inner test is swapped for the mod's own target_fire_immune condition, so the not
        // spares fire-immune targets.
        json.getAsJsonObject("condition").add("condition", JsonData.obj("type", "allthemodium:target_fire_immune"));
        TargetEffectEffect time = (TargetEffectEffect) ToolEffect.CODEC.decode(json);
        target.fireImmune = true;
        time.afterHit(context, new HitDetails(5, false, true), 1);
        assertEquals(null, target.getEffect(time.effect()));
        target.fireImmune = false;
        time.afterHit(context, new HitDetails(5, false, true), 1);
        // A target that isn't fire-immune gets 100 ticks at level 1.
        assertEquals(100, target.getEffect(time.effect()).getDuration());
    }

    @Test
    void auraVisScalesByVisOverBaseVis() {
        EffectScale visAttuned = EffectScale.CODEC.decode(effectJson("vis_attuned", 0).get("scale"));
        ServerLevel level = level(0);
        EffectContext context = context(level, null);
        Aura aura = Aura.at(level, context.holder().blockPosition());
        aura.baseVis = 100;
        aura.vis = 50;
        // Vis of 50 over a base of 100 gives 0.5 and 150 gives 1.5; AuraVisScale returns 0 when
        // base vis is not positive.
        assertEquals(0.5F, visAttuned.value(context));
        aura.vis = 150;
        assertEquals(1.5F, visAttuned.value(context));
    }

    @Test
    void visRepairRepairsWithVisDrawnFromTheAura() {
        ToolEffect arcaneMending = effect("arcane_mending", 0);
        ServerLevel level = level(0);
        EffectContext context = context(level, null);
        Aura aura = Aura.at(level, context.holder().blockPosition());
        aura.vis = 10;
        level.gameTime = 40;
        arcaneMending.inventoryTick(context, 3);
        // An undamaged tool draws no vis.
        assertEquals(10, aura.vis);
        context.tool().setDamageValue(10);
        level.gameTime = 41;
        arcaneMending.inventoryTick(context, 3);
        // At game time 41 the damaged tool is not repaired; at 60 it is.
        assertEquals(10, context.tool().getDamageValue());
        level.gameTime = 60;
        arcaneMending.inventoryTick(context, 1);
        // Each call repairs one point per level and draws as much vis: 10 to 9 at level 1, then 9
        // to 6 at level 3, leaving vis at 10 − 1 − 3 = 6.
        assertEquals(9, context.tool().getDamageValue());
        arcaneMending.inventoryTick(context, 3);
        assertEquals(6, context.tool().getDamageValue());
        assertEquals(6, aura.vis);
        aura.vis = 1.5F;
        arcaneMending.inventoryTick(context, 3);
        // With 1.5 vis, a level-3 call repairs only 1 point and leaves 0.5, which is too little
        // for another point.
        assertEquals(5, context.tool().getDamageValue());
        assertEquals(0.5F, aura.vis);
        arcaneMending.inventoryTick(context, 3);
        assertEquals(5, context.tool().getDamageValue());
    }

    @Test
    void addFluxPollutesTheAuraOnHitsAndMinedBlocksByChance() {
        ToolEffect fluxing = effect("fluxing", 3);
        ServerLevel level = level(0.3F);
        EffectContext context = context(level, new LivingEntity(level));
        Aura aura = Aura.at(level, context.holder().blockPosition());
        // With a roll of 0.3, a level-1 hit adds no flux and a level-2 hit adds 1: AddFluxEffect
        // adds flux only when nextFloat() is below chance.get(level), so only the level-2 chance
        // exceeds 0.3.
        fluxing.afterHit(context, new HitDetails(5, false, true), 1);
        assertEquals(0, aura.flux);
        fluxing.afterHit(context, new HitDetails(5, false, true), 2);
        assertEquals(1, aura.flux);
        // A context with no block state counts as a mob's drops and adds nothing; the mined stone
        // adds the second point.
        fluxing.modifyDrops(context, new ArrayList<>(), 2);
        assertEquals(1, aura.flux);
        BlockState stone = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
        fluxing.modifyDrops(new EffectContext(level, context.holder(), tool(), null, stone, new BlockPos(0, 64, 0)),
                new ArrayList<>(), 2);
        assertEquals(2, aura.flux);
    }

    @Test
    void ancientAddsHalfTheExperiencePerLevel() {
        EffectContext context = context(level(0), null);
        // Ancient gives experience × (1 + 0.5 × level), rounded: 10 × 1.5 = 15 and 10 × 2.5 = 25.
        assertEquals(15, trait(AncientTrait.ID).modifyExperience(context, 10, 1));
        assertEquals(25, trait(AncientTrait.ID).modifyExperience(context, 10, 3));
    }

    @Test
    void falseLeavesTheTargetAtOneHealth() {
        ServerLevel level = level(0);
        LivingEntity target = new LivingEntity(level);
        target.setHealth(10);
        EffectContext context = context(level, target);
        // The target has 10 health: a 25-point hit is cut to 9, leaving it at 1, while a 3-point
        // hit passes unchanged.
        assertEquals(9, trait(FalseTrait.ID).modifyDamage(context, 25, 1));
        assertEquals(3, trait(FalseTrait.ID).modifyDamage(context, 3, 1));
    }

    @Test
    void reclaimingRepairsByExperiencePerLevel() {
        EffectContext context = context(level(0), null);
        context.tool().setDamageValue(50);
        trait(ReclaimingTrait.ID).onPickupExperience(context, 5, 1);
        // Reclaiming takes experience × level off the damage: 50 − 5 = 45, then 45 − 5 × 3 = 30.
        assertEquals(45, context.tool().getDamageValue());
        trait(ReclaimingTrait.ID).onPickupExperience(context, 5, 3);
        assertEquals(30, context.tool().getDamageValue());
    }

    @Test
    void studiousAddsAQuarterOfToolExperiencePerLevel() {
        EffectContext context = context(level(0), null);
        // Studious adds a quarter per level: 8 becomes 10 at level 1 and 14 at level 3.
        assertEquals(10, trait(StudiousTrait.ID).modifyToolExperience(context, 8, 1));
        assertEquals(14, trait(StudiousTrait.ID).modifyToolExperience(context, 8, 3));
    }
}
