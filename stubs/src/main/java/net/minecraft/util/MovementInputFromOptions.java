/** Stand-in for Minecraft 1.8.9's MovementInputFromOptions: the movement keys as an input. */
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {

    private final GameSettings settings;

    public MovementInputFromOptions(GameSettings settings) {
        this.settings = settings;
    }

    @Override
    public void func_78898_a() {
        field_78902_a = 0.0F;
        field_78900_b = 0.0F;
        if (settings.field_74351_w.func_151470_d()) field_78900_b++;
        if (settings.field_74368_y.func_151470_d()) field_78900_b--;
        if (settings.field_74370_x.func_151470_d()) field_78902_a++;
        if (settings.field_74366_z.func_151470_d()) field_78902_a--;
        field_78901_c = settings.field_74314_A.func_151470_d();
        // Minecraft then scales both move values by 0.3 while sneaking, but this stub doesn't.
        field_78899_d = settings.field_74311_E.func_151470_d();
    }
}
