// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft): only what ATM Compat calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class LivingEntity extends Entity {
    private float health = 20;
    public final Map<Holder<Attribute>, Double> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * Fixed at 20 here, where Minecraft reads the entity's max health attribute.
     */
    public float getMaxHealth() {
        return 20;
    }

    /**
     * Heals even at zero health, unlike Minecraft, which heals only an entity whose health is
     * above zero.
     */
    public void heal(float amount) {
        setHealth(health + amount);
    }

    public RandomSource getRandom() {
        return level().getRandom();
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getOrDefault(attribute, attribute.value().defaultValue());
    }

    /** Gives the entity the effect, in place of any it bore of that kind. */
    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }
}
