/*
 * Holds the settings for older-style swing animations and exposes them through static getters.
 * These read the instance the constructor stores, so other code can query them without a module
 * reference. Each update it also restarts the swing while an item is in use and the field_74312_F
 * key is held.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

public class OldAnimationsModule extends Module {

    private static OldAnimationsModule instance;

    private final BooleanSetting blockHit = new BooleanSetting(
            "Block Hit", "Swing while blocking with a sword (1.7)", true);

    private final BooleanSetting usingSwing = new BooleanSetting(
            "Swing While Using", "Swing while eating, drinking or using a bow", true);

    public OldAnimationsModule() {
        super("1.7 Animations", "Old 1.7 block hit and item animations", Category.RENDER, 0);
        addSetting(blockHit, usingSwing);
        instance = this;
    }

    public static boolean isActive() {
        return instance != null && instance.isEnabled();
    }

    /**
     * The static getters return false until a module has been constructed. Unlike isActive,
     * blockHit and swingWhileUsing report their setting even while the module is disabled.
     */
    public static boolean blockHit() {
        return instance != null && instance.blockHit.getValue();
    }

    public static boolean swingWhileUsing() {
        return instance != null && instance.usingSwing.getValue();
    }

    @Override
    public void onUpdate() {
        // Keep the swing playing while an item is in use and the attack key is held.
        if (mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (!mc.field_71439_g.func_71039_bw()) return;
        if (!mc.field_71474_y.field_74312_F.func_151470_d()) return;

        boolean allowed = mc.field_71439_g.func_71011_bu() != null
                && (blockHit.getValue() || usingSwing.getValue());
        if (!allowed) return;

        // Restarts only when field_82175_bq is false or field_110158_av is outside 0..2, so a
        // swing in its first three steps is left alone. A restart sets field_110158_av to -1.
        if (!mc.field_71439_g.field_82175_bq
                || mc.field_71439_g.field_110158_av >= 3 || mc.field_71439_g.field_110158_av < 0) {
            mc.field_71439_g.field_110158_av = -1;
            mc.field_71439_g.field_82175_bq = true;
        }
    }
}
