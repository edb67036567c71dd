// Stand-in for net.minecraft.world.food.FoodData (Minecraft): only what ATM Compat calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
        saturationLevel = Math.max(0, Math.min(saturationLevel + nutrition * saturationModifier * 2, foodLevel));
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
