package com.gallanix.module.impl.hud;

import com.gallanix.gui.hudeditor.HudEditor;
import com.gallanix.hud.HudModule;

import java.util.Locale;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityHorse;

/** Speed, jump and health of the horse you look at (or the one mounted). */
public class HorseStatsModule extends HudModule {

    public HorseStatsModule() {
        super("Horse Stats", "Speed, jump and health of the horse you look at", 230, 200);
    }

    private EntityHorse target() {
        // The entity in mc.field_71476_x wins over mc.field_71439_g.field_70154_o. The result is
        // null when neither one is an EntityHorse.
        if (mc.field_71476_x != null && mc.field_71476_x.field_72308_g instanceof EntityHorse) {
            return (EntityHorse) mc.field_71476_x.field_72308_g;
        }
        if (mc.field_71439_g != null && mc.field_71439_g.field_70154_o instanceof EntityHorse) {
            return (EntityHorse) mc.field_71439_g.field_70154_o;
        }
        return null;
    }

    @Override
    protected String getLabel() {
        return "Horse";
    }

    @Override
    protected String getValue() {
        EntityHorse horse = target();
        // This sample only appears in the HUD editor, because onRender skips drawing otherwise.
        if (horse == null) return "12.5 b/s | 3.6 jump | 13 hearts";
        // The factor 43.17 turns the attribute value into the b/s shown, so 0.225 gives about 9.7.
        double speed = horse.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 43.17;
        // This feeds the cubic below; a strength of 0.7 gives about 2.9.
        double jumpStrength = horse.func_110215_cj();
        // Jump height from jump strength: height = -0.1817584952*x^3 + 3.689713992*x^2 + 2.128599134*x - 0.343930367
        double jump = -0.1817584952 * jumpStrength * jumpStrength * jumpStrength
                + 3.689713992 * jumpStrength * jumpStrength
                + 2.128599134 * jumpStrength - 0.343930367;
        // Half of func_110138_aP() is shown as hearts, so 30 gives 15. Locale.US keeps a dot as
        // the decimal separator.
        return String.format(Locale.US, "%.1f b/s | %.1f jump | %.0f hearts",
                speed, jump, horse.func_110138_aP() / 2f);
    }

    @Override
    public void onRender() {
        // only show while looking at or riding a horse, or in the HUD editor
        if (target() == null && !(mc.field_71462_r instanceof HudEditor)) return;
        super.onRender();
    }
}
