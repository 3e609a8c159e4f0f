/*
 * onEnable calls func_178629_b(false) on func_175598_ae once. Each world render then walks a copy
 * of field_72996_f, filters entities through wanted and the squared range, and draws each box
 * moved to its interpolated position relative to the camera. Living entities can also get a thin
 * box at eye height and a short line along func_70676_i. All drawing for a frame sits between one
 * WorldRenderUtil.begin and end pair.
 */
package com.gallanix.module.impl.combat;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.WorldRenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

/**
 * HitboxModule - draws custom outlines around entities with the vanilla
 * selection-box renderer. Visual only - the real hitboxes are untouched.
 * The vanilla debug boxes are turned off when it is enabled.
 */
public class HitboxModule extends Module {

    private final ColorSetting color = new ColorSetting(
            "Color", "Box color", 0xFFFFFF
    );

    private final NumberSetting width = new NumberSetting(
            "Line Width", "Thickness of the lines", 1.5, 1.0, 5.0, 0.5
    );

    private final BooleanSetting players = new BooleanSetting(
            "Players", "Show boxes on players", true
    );

    private final BooleanSetting mobs = new BooleanSetting(
            "Mobs", "Show boxes on mobs and animals", true
    );

    private final BooleanSetting items = new BooleanSetting(
            "Items", "Show boxes on dropped items", false
    );

    private final BooleanSetting projectiles = new BooleanSetting(
            "Projectiles", "Show boxes on arrows, pearls...", true
    );

    private final BooleanSetting eyeLine = new BooleanSetting(
            "Eye Line", "Red line at eye height", true
    );

    private final BooleanSetting look = new BooleanSetting(
            "Look Direction", "Blue line where they look", true
    );

    private final NumberSetting range = new NumberSetting(
            "Range", "Max distance (blocks)", 48, 8, 96, 8
    );

    public HitboxModule() {
        super("Hitbox", "Custom hitboxes (visual only)", Category.COMBAT, 0);
        addSetting(color, width, players, mobs, items, projectiles, eyeLine, look, range);
    }

    @Override
    public void onEnable() {
        // turn off the vanilla debug hitboxes
        mc.func_175598_ae().func_178629_b(false);
    }

    /**
     * The order matters: EntityPlayer is tested before EntityLivingBase, so players follow only
     * the Players toggle. An entity matching none of the four kinds is skipped.
     */
    private boolean wanted(Entity e) {
        // Skips the entity equal to func_175606_aa while field_74320_O is 0.
        if (e == mc.func_175606_aa() && mc.field_71474_y.field_74320_O == 0) return false;
        if (e.func_82150_aj()) return false;
        if (e instanceof EntityPlayer) return players.getValue();
        if (e instanceof EntityLivingBase) return mobs.getValue();
        if (e instanceof EntityItem) return items.getValue();
        if (e instanceof IProjectile) return projectiles.getValue();
        return false;
    }

    @Override
    public void onWorldRender(float partialTicks) {
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        double[] cam = WorldRenderUtil.camera(partialTicks);
        // This is the squared range, which is compared directly with func_70068_e. The default of
        // 48 gives 2304.
        double max = range.getValue() * range.getValue();
        int c = color.getColor();
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;

        WorldRenderUtil.begin(width.getFloat(), false);

        // Iterating a snapshot means changes to field_72996_f during drawing cannot disturb this
        // loop.
        List<Entity> list = new ArrayList<>(mc.field_71441_e.field_72996_f);
        for (Entity e : list) {
            if (!wanted(e)) continue;
            if (e.func_70068_e(mc.field_71439_g) > max) continue;

            // interpolated render position
            double ix = e.field_70142_S + (e.field_70165_t - e.field_70142_S) * partialTicks;
            // Each axis blends the previous field toward the current one by partialTicks. For
            // example, 10 and 11 at 0.25 give 10.25.
            double iy = e.field_70137_T + (e.field_70163_u - e.field_70137_T) * partialTicks;
            double iz = e.field_70136_U + (e.field_70161_v - e.field_70136_U) * partialTicks;

            // The offset first moves the box from its current position to the interpolated one,
            // then subtracts cam, so bb ends up in the same camera-relative space as the lines
            // below.
            AxisAlignedBB bb = e.func_174813_aQ()
                    .func_72317_d(ix - e.field_70165_t - cam[0], iy - e.field_70163_u - cam[1],
                            iz - e.field_70161_v - cam[2]);

            // Alpha is fixed at 255, because the colour setting supplies only RGB.
            RenderGlobal.func_181563_a(bb, r, g, b, 255);

            if (e instanceof EntityLivingBase) {
                // This is the camera-relative y of the eyes, shared by the eye box and the look
                // line.
                double eye = iy + e.func_70047_e() - cam[1];
                if (eyeLine.getValue()) {
                    // A slab 0.02 tall that spans the entity box in x and z, drawn in red.
                    AxisAlignedBB line = new AxisAlignedBB(
                            bb.field_72340_a, eye - 0.01, bb.field_72339_c, bb.field_72336_d, eye + 0.01, bb.field_72334_f);
                    RenderGlobal.func_181563_a(line, 255, 60, 60, 255);
                }
                if (look.getValue()) {
                    Vec3 dir = e.func_70676_i(partialTicks);
                    // The line starts at the eye point and ends at dir times 2 from it.
                    double sx = ix - cam[0], sz = iz - cam[2];
                    WorldRenderUtil.line(sx, eye, sz,
                            sx + dir.field_72450_a * 2, eye + dir.field_72448_b * 2, sz + dir.field_72449_c * 2, 0xFF3B82F6);
                }
            }
        }

        // The single end call pairs with begin above. The early return at the top happens before
        // begin, so that path needs no end.
        WorldRenderUtil.end();
    }
}
