/*
 * Draws a dot that mouse motion pushes off the center of a faint crosshair and that then eases
 * back. Each onRender adds the scaled mouse deltas, clamps the offset to 15 units, decays it by
 * the elapsed time and draws.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.renderer.GlStateManager;

/** Draws how quickly (and in which direction) the player moves the mouse. */
public class MouseStrokesModule extends HudModule {

    private static final float SIZE = 40;

    private float dx = 0, dy = 0;
    private long lastNano = System.nanoTime();

    public MouseStrokesModule() {
        super("Mouse Strokes", "Shows how you move your mouse", 90, 128);
    }

    @Override
    public float getWidth() {
        return SIZE * scale.getFloat();
    }

    @Override
    public float getHeight() {
        return SIZE * scale.getFloat();
    }

    @Override
    public void onRender() {
        long now = System.nanoTime();
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;
        // The time is taken before this return, so a hidden stretch never counts as one long frame
        // later.
        if (mc.field_71474_y.field_74330_P) return;
        // accumulate mouse delta while playing, decay back to center
        if (mc.field_71462_r == null && mc.field_71415_G) {
            // Deltas are added only while mc.field_71462_r is null and mc.field_71415_G is true.
            dx += mc.field_71417_B.field_74377_a * 0.35f;
            dy += mc.field_71417_B.field_74375_b * 0.35f;
        }
        float limit = 15f;
        dx = Math.max(-limit, Math.min(limit, dx));
        dy = Math.max(-limit, Math.min(limit, dy));
        // Exponential decay: at dt 0.016 about 0.87 of the offset remains, whatever the frame
        // rate.
        float keep = (float) Math.exp(-9f * dt);
        dx *= keep;
        dy *= keep;

        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);
        if (background.getValue()) glass(0, 0, SIZE, SIZE);
        // center crosshair
        RenderUtil.rect(SIZE / 2f - 0.5f, 4, 1, SIZE - 8, 0x30FFFFFF);
        RenderUtil.rect(4, SIZE / 2f - 0.5f, SIZE - 8, 1, 0x30FFFFFF);
        // Screen y grows downward, so dy is subtracted to move the dot up.
        RenderUtil.circle(SIZE / 2f + dx, SIZE / 2f - dy, 3.5f, color.getColor());
        GlStateManager.func_179121_F();
    }
}
