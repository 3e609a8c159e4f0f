/*
 * Counts hits on the entity under field_71476_x. Each onUpdate call compares each field_70737_aN
 * value with its value on the previous call.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ComboModule extends HudModule {

    private int combo = 0;
    private EntityLivingBase lastTarget = null;
    private int lastTargetHurt = 0;
    private int lastPlayerHurt = 0;
    private long lastHitTime = 0;

    public ComboModule() {
        super("Combo", "Counts your consecutive hits", 4f, 100f);
    }

    @Override protected String getLabel() { return "Combo"; }

    @Override protected String getValue() { return String.valueOf(combo); }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;

        int playerHurt = mc.field_71439_g.field_70737_aN;
        // A rise in the field_71439_g value since the last call resets the streak.
        if (playerHurt > lastPlayerHurt) combo = 0;
        lastPlayerHurt = playerHurt;

        Entity e = mc.field_71476_x != null ? mc.field_71476_x.field_72308_g : null;
        if (e instanceof EntityLivingBase) {
            EntityLivingBase t = (EntityLivingBase) e;
            // A hit counts only when the same entity stays targeted across two calls and its value
            // went up, so a hit made while switching targets or looking away is not counted.
            if (t == lastTarget && t.field_70737_aN > lastTargetHurt) {
                combo++;
                lastHitTime = System.currentTimeMillis();
            }
            lastTarget = t;
            lastTargetHurt = t.field_70737_aN;
        } else {
            lastTarget = null;
            lastTargetHurt = 0;
        }
        // The streak also ends 3000 ms after the last counted hit.
        if (combo > 0 && System.currentTimeMillis() - lastHitTime > 3000) combo = 0;
    }
}
