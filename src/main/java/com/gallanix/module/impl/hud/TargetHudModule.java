/*
 * Draws a panel for the living entity most recently attacked, showing its name, a health readout,
 * an animated health bar and, for other players, a Winning/Losing badge. onAttack records the
 * target and the hit time, and onRender later reads them. onRender drops the target once it is
 * dead, 4 seconds pass without a hit, or it is more than 20 blocks away. While the HUD editor
 * screen is open and there is no target, it previews the local player instead. Drawing uses a
 * fixed 130x38 box that is translated to getX/getY and then scaled, so getWidth/getHeight multiply
 * the same constants by the scale.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.gui.hudeditor.HudEditor;
import com.gallanix.hud.HudModule;
import com.gallanix.util.animation.Animation;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.ColorUtil;
import com.gallanix.util.render.RenderUtil;

import java.util.Locale;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** Shows who you are attacking + their health. Renders the local player when
 * the HUD editor is open. Uses the shared glass background. */
public class TargetHudModule extends HudModule {

    /**
     * Unscaled panel size; every draw offset below is in this box.
     */
    private static final float W = 130, H = 38;
    private EntityLivingBase target;
    private long lastHit = 0;
    /**
     * Smoothed 0–1 health fraction that feeds both the bar's width and its colour.
     */
    private final Animation bar = new Animation(1f);
    private long lastNano = System.nanoTime();

    public TargetHudModule() {
        super("Target HUD", "Shows the health of who you are fighting", 230, 150);
    }

    @Override public float getWidth()  { return W * scale.getFloat(); }
    @Override public float getHeight() { return H * scale.getFloat(); }

    @Override
    public void onAttack(Entity e) {
        if (e instanceof EntityLivingBase) {
            target = (EntityLivingBase) e;
            lastHit = System.currentTimeMillis();
        }
    }

    @Override
    public void onRender() {
        long now = System.nanoTime();
        // Frame time is measured before the early return so lastNano stays current on hidden
        // frames. It is capped at 0.05 s, so a 2 s pause counts as only 0.05.
        float dt = Math.min(0.05f, (now - lastNano) / 1_000_000_000f);
        lastNano = now;
        if (mc.field_71474_y.field_74330_P || mc.field_71439_g == null) return;

        EntityLivingBase t = target;
        // The field is cleared too, not just the local, so an expired target stays gone until the
        // next attack.
        if (t != null && (t.field_70128_L || System.currentTimeMillis() - lastHit > 4000
                || t.func_70032_d(mc.field_71439_g) > 20)) { target = null; t = null; }
        // Only the local variable is set, so the preview never becomes a real target.
        if (t == null && mc.field_71462_r instanceof HudEditor) t = mc.field_71439_g;
        if (t == null) return;

        // max is at least 1 so the ratio below never divides by zero, and hp is at least 0.
        float max = Math.max(1, t.func_110138_aP());
        float hp = Math.max(0, t.func_110143_aJ());
        // For 14 of 20 health the bar eases toward 0.7; overheal is clamped to 1.
        bar.update(Math.min(1, hp / max), 10f, dt);

        float s = scale.getFloat();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(getX(), getY(), 0);
        GlStateManager.func_179152_a(s, s, 1f);

        if (background.getValue()) glass(0, 0, W, H);

        // Player head (or a placeholder for mobs)
        if (t instanceof AbstractClientPlayer) {
            mc.func_110434_K().func_110577_a(((AbstractClientPlayer) t).func_110306_p());
            GlStateManager.func_179098_w();
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            // Stretches the 8x8 region at (8,8) of the 64x64 texture to 28x28; the second draw
            // layers the region at (40,8) on top of it.
            Gui.func_152125_a(5, 5, 8f, 8f, 8, 8, 28, 28, 64f, 64f);
            GlStateManager.func_179147_l();
            Gui.func_152125_a(5, 5, 40f, 8f, 8, 8, 28, 28, 64f, 64f);
        } else {
            RenderUtil.roundedRect(5, 5, 28, 28, 4, 0x553B82F6);
            CFont markFont = Fonts.bold(12);
            markFont.drawCentered("?", 19, 19 - markFont.getHeight() / 2f, 0xFFEAF0FF);
        }

        // Name
        CFont nameFont = Fonts.bold(9);
        // The name is trimmed one character at a time until it is at most 84 wide or one character
        // is left, which keeps it clear of the badge.
        String shownName = t.func_70005_c_();
        while (shownName.length() > 1 && nameFont.getWidth(shownName) > 84) shownName = shownName.substring(0, shownName.length() - 1);
        nameFont.drawString(shownName, 39, 5, 0xFFEAF0FF, shadow.getValue());

        // Health number
        CFont hpFont = Fonts.regular(8);
        String hpStr = String.format(Locale.US, "%.1f HP", hp);
        hpFont.drawString(hpStr, 39, 16, color.getColor(), shadow.getValue());

        // Winning / Losing badge
        if (t instanceof EntityPlayer && t != mc.field_71439_g) {
            // A tie in health counts as Winning.
            boolean winning = mc.field_71439_g.func_110143_aJ() >= hp;
            String badge = winning ? "Winning" : "Losing";
            hpFont.drawString(badge, W - 6 - hpFont.getWidth(badge), 16,
                    winning ? 0xFF22C55E : 0xFFEF4444, shadow.getValue());
        }

        // Health bar (red -> green)
        float barWidth = W - 45;
        // The track is W-45 = 85 wide, from x 39 to 124, leaving 6 on the right like the badge.
        RenderUtil.roundedRect(39, 28, barWidth, 5, 2.5f, 0x55000000);
        int barColor = ColorUtil.lerp(0xFFEF4444, 0xFF22C55E, bar.get());
        // At least 5 wide, so at zero health a stub as wide as the bar is tall still shows; its
        // colour goes from red to green by the same fraction.
        RenderUtil.roundedRect(39, 28, Math.max(5, barWidth * bar.get()), 5, 2.5f, barColor);

        GlStateManager.func_179121_F();
    }
}
