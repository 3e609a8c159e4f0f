/*
 * Each world render frame, labels every EntityTNTPrimed within 48 blocks of mc.field_71439_g with
 * the seconds it has left. The label sits 1.4 above the entity's interpolated position, measured
 * relative to the camera. Its colour blends between 0xFFEF4444 and 0xFF22C55E by secs / 4, capped
 * at 1.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.WorldRenderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityTNTPrimed;

public class TntTimerModule extends Module {

    public TntTimerModule() {
        super("TNT Timer", "Shows the time left on lit TNT", Category.RENDER, 0);
    }

    @Override
    public void onWorldRender(float partialTicks) {
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;
        double[] cam = WorldRenderUtil.camera(partialTicks);

        // copy list so changes to the world's entities don't break the loop
        List<Entity> list = new ArrayList<Entity>(mc.field_71441_e.field_72996_f);
        for (Entity entity : list) {
            if (!(entity instanceof EntityTNTPrimed)) continue;
            // The distance is compared with 48.0 * 48.0 = 2304, a squared range of 48 blocks.
            if (entity.func_70068_e(mc.field_71439_g) > 48.0 * 48.0) continue;

            EntityTNTPrimed tnt = (EntityTNTPrimed) entity;
            // The tick count minus partialTicks, divided by 20, gives seconds. For example, 80
            // with partialTicks 0.4 gives 3.98, printed as "3.98s"; negative results clamp to 0.
            float secs = Math.max(0.0f, (tnt.field_70516_a - partialTicks) / 20.0f);
            // green -> red as it runs out
            int color = ColorUtil.lerp(0xFFEF4444, 0xFF22C55E, Math.min(1.0f, secs / 4.0f));
            double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks - cam[0];
            double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks - cam[1] + 1.4;
            double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks - cam[2];

            // Locale.US so the decimal point is a "." and not ","
            String text = String.format(Locale.US, "%.2fs", secs);
            WorldRenderUtil.text(text, x, y, z, 1.2f, color);
        }
    }
}
