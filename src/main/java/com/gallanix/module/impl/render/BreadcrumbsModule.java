/*
 * Records the player's position as a list of points on each update and draws them as one connected
 * line in the world. onUpdate adds a point after half a block of travel, clears the trail on a
 * dimension change or a jump of more than ten blocks, and trims the oldest points down to the
 * Length setting. onWorldRender reads the same list to draw the line.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.WorldRenderUtil;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Draws the route you walked as a line behind you. */
public class BreadcrumbsModule extends Module {

    private final ColorSetting color = new ColorSetting("Color", "Trail color", 0x3B82F6);
    private final NumberSetting length = new NumberSetting("Length", "How many points the trail keeps", 200, 50, 600, 50);

    private final List<double[]> trail = new ArrayList<>();
    /**
     * Starts at 0, so the first update in any other dimension clears the trail and records that
     * dimension.
     */
    private int dim = 0;

    public BreadcrumbsModule() {
        super("Breadcrumbs", "Shows the path you walked", Category.RENDER, 0);
        addSetting(color, length);
    }

    @Override
    public void onEnable() { trail.clear(); }

    @Override
    public void onUpdate() {
        if (mc.field_71439_g == null) return;
        if (mc.field_71439_g.field_71093_bK != dim) { trail.clear(); dim = mc.field_71439_g.field_71093_bK; }

        // Each point is raised 0.1 above the player's feet position.
        double x = mc.field_71439_g.field_70165_t, y = mc.field_71439_g.field_70163_u + 0.1, z = mc.field_71439_g.field_70161_v;
        if (!trail.isEmpty()) {
            double[] last = trail.get(trail.size() - 1);
            double distSq = (x - last[0]) * (x - last[0]) + (y - last[1]) * (y - last[1]) + (z - last[2]) * (z - last[2]);
            // distSq is a squared distance: 0.25 means 0.5 blocks and 100 means 10 blocks.
            if (distSq < 0.25) return; // Add a point only after moving a bit.
            // After the clear, the point below is still added, so the new trail begins at the
            // landing spot.
            if (distSq > 100) trail.clear(); // Teleported - start a fresh trail.
        }
        // After adding, the oldest points are removed until the size fits, so lowering Length from
        // 600 to 50 drops 550 points in one tick.
        trail.add(new double[]{x, y, z});
        while (trail.size() > length.getInt()) trail.remove(0);
    }

    @Override
    public void onWorldRender(float pt) {
        // A line strip needs at least two vertices, so a single point draws nothing.
        if (trail.size() < 2) return;
        double[] cam = WorldRenderUtil.camera(pt);
        WorldRenderUtil.begin(2.5f, false);
        WorldRenderUtil.color(color.getColor());
        GL11.glBegin(GL11.GL_LINE_STRIP);
        // Subtracting the camera position turns each stored world point into camera-relative
        // coordinates.
        for (double[] p : trail) GL11.glVertex3d(p[0] - cam[0], p[1] - cam[1], p[2] - cam[2]);
        GL11.glEnd();
        WorldRenderUtil.end();
    }
}
