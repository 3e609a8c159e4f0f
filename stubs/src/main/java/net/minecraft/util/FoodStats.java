/** Stand-in for Minecraft 1.8.9's FoodStats: only the members this mod calls. */
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public int func_75116_a() { return foodLevel; }

    public float func_75115_e() { return saturation; }

    public void func_75114_a(int foodLevel) { this.foodLevel = foodLevel; }

    public void func_75119_b(float saturation) { this.saturation = saturation; }
}
