/*
 * On each attack it picks a sound name from the Sound mode and plays it through field_71441_e at
 * the coordinates of field_71439_g. The volume comes from the percentage setting.
 */
package com.gallanix.module.impl.combat;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;

import net.minecraft.entity.Entity;

/**
 * HitSoundsModule - plays a sound when you hit an entity.
 */
public class HitSoundsModule extends Module {

    private final ModeSetting sound = new ModeSetting(
            "Sound", "Which sound to play", "Ding", "Ding", "Click", "Hit", "Note"
    );

    private final NumberSetting volume = new NumberSetting(
            "Volume", "Sound volume (%)", 60, 10, 100, 10
    );

    public HitSoundsModule() {
        super("Hit Sounds", "Plays a sound when you hit", Category.COMBAT, 0);
        addSetting(sound, volume);
    }

    @Override
    public void onAttack(Entity target) {
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // Ding is the fallback, so any mode not matched by the chain below plays random.orb.
        String name = "random.orb"; // Ding
        float pitch = 1.0f;

        if (sound.is("Click")) name = "random.click";
        else if (sound.is("Hit")) name = "random.successful_hit";
        else if (sound.is("Note")) { name = "note.pling"; pitch = 1.4f; }

        // The percentage is divided by 100, so the default of 60 plays at volume 0.6.
        mc.field_71441_e.func_72980_b(
                mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v,
                name, volume.getFloat() / 100.0f, pitch, false
        );
    }
}
