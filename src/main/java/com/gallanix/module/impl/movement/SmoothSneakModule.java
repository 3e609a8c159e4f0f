/*
 * Eases the camera height between a standing and a sneaking level. Each camera setup for the
 * entity from mc.func_175606_aa() picks a target, moves current toward it over the duration
 * setting, then applies the event's rotations itself followed by a translation of real minus
 * current.
 */
package com.gallanix.module.impl.movement;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class SmoothSneakModule extends Module {

    private static final float VANILLA_DROP = 0.08F;

    private final NumberSetting depth = new NumberSetting(
        "Sneak Depth", "How far the camera goes down (blocks)", 0.30, 0.08, 0.50, 0.02);
    private final NumberSetting duration = new NumberSetting(
        "Duration", "How long sitting down takes (seconds)", 0.35, 0.10, 0.80, 0.05);

    /**
     * A current below zero means no height is known yet, so the next setup snaps to the target.
     */
    private float from = -1F, to = -1F, current = -1F;
    private long startMs = 0L;

    public SmoothSneakModule() {
        super("Smooth Sneak", "The camera goes down softly when you sneak", Category.MOVEMENT, 0);
        addSetting(depth, duration);
    }

    @Override
    public void onEnable() { current = -1F; }

    /**
     * This is a cubic ease: t=0.25 gives 0.0625, t=0.5 gives 0.5, and t=0.75 gives 0.9375.
     */
    private static float easeInOut(float t) {
        return t < 0.5F ? 4F * t * t * t : 1F - (float) Math.pow(-2F * t + 2F, 3) / 2F;
    }

    @Override
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        Entity e = event.entity;
        if (!(e instanceof EntityLivingBase) || e != mc.func_175606_aa()) return;
        if (((EntityLivingBase) e).func_70608_bn()) { current = -1F; return; }

        long now = System.currentTimeMillis();
        float real = e.func_70047_e();
        // While func_70093_af is true, 0.08 is added back and depth is taken off. For example,
        // real 1.54 gives standing 1.62 and, at depth 0.30, a target of 1.32.
        float standing = e.func_70093_af() ? real + VANILLA_DROP : real;
        float target = e.func_70093_af() ? standing - depth.getFloat() : standing;

        // Jumps over one block snap at once. A new target restarts the ease from the present
        // current, so reversing mid-way stays continuous.
        if (current < 0F || Math.abs(current - target) > 1.0F) {
            to = target; from = target; current = target;
        } else if (target != to) {
            from = current; to = target; startMs = now;
        }

        // At a duration of 0.35, 175 ms in gives t = 0.5, which puts current halfway from from to
        // to.
        float t = Math.min(1F, (now - startMs) / (duration.getFloat() * 1000.0F));
        current = from + (to - from) * easeInOut(t);

        // apply the camera rotations here so the eased height offset comes after them
        GlStateManager.func_179114_b(event.roll, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(event.pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(event.yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179109_b(0.0F, real - current, 0.0F);

        // Zeroed because the rotations were already applied above.
        event.roll = 0.0F; event.pitch = 0.0F; event.yaw = 0.0F;
    }
}
