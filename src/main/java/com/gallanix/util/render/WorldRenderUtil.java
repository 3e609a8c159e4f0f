package com.gallanix.util.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.opengl.GL11;

/**
 * Lines, boxes and labels in the 3D world. While the world is drawn the GL origin is the
 * camera, so every coordinate here is camera-relative: world position minus camera(pt).
 * Lines and boxes go between begin() and end(); text() sets up its own state.
 */
public class WorldRenderUtil {

    /** Blocks per font pixel for a label of scale 1: the size of a vanilla name tag. */
    private static final float TEXT_SCALE = 0.02666667f;

    /** Remembered from begin(), so end() turns the depth test back on only if begin() turned it off. */
    private static boolean throughWalls = false;

    /**
     * The camera's world position for this frame: the render view entity (the player, or the
     * entity being spectated) interpolated between its last two ticks, as the game places it.
     * Zeros when there is no such entity.
     */
    public static double[] camera(float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity e = mc.func_175606_aa();
        if (e == null) e = mc.field_71439_g;
        if (e == null) return new double[]{0, 0, 0};
        return new double[]{
                e.field_70142_S + (e.field_70165_t - e.field_70142_S) * partialTicks,
                e.field_70137_T + (e.field_70163_u - e.field_70137_T) * partialTicks,
                e.field_70136_U + (e.field_70161_v - e.field_70136_U) * partialTicks,
        };
    }

    /**
     * Sets up untextured, blended drawing.
     *
     * @param lineWidth    GL line width in pixels
     * @param throughWalls draw over the terrain instead of being hidden behind it
     */
    public static void begin(float lineWidth, boolean throughWalls) {
        WorldRenderUtil.throughWalls = throughWalls;
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179090_x();
        // Lighting would shade flat colours by a normal they don't have. The game draws its own
        // block outline with lighting off, and end() leaves it off for the same reason.
        GlStateManager.func_179140_f();
        // The alpha test would drop the faintest fills (under 0.1 alpha).
        GlStateManager.func_179118_c();
        // Box faces must show from any side, whatever their winding.
        GlStateManager.func_179129_p();
        // Translucent shapes write no depth, so they never hide each other or what is drawn next.
        GlStateManager.func_179132_a(false);
        if (throughWalls) GlStateManager.func_179097_i();
        GL11.glLineWidth(lineWidth);
    }

    /** Undoes begin(): the state world rendering continues with. */
    public static void end() {
        GL11.glLineWidth(1f);
        if (throughWalls) GlStateManager.func_179126_j();
        throughWalls = false;
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }

    /** Sets the colour for whatever is drawn next, including the game's own outline drawing. */
    public static void color(int argb) {
        GlStateManager.func_179131_c(((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f,
                (argb & 0xFF) / 255f, ((argb >>> 24) & 0xFF) / 255f);
    }

    public static void line(double x1, double y1, double z1, double x2, double y2, double z2, int argb) {
        if ((argb >>> 24) == 0) return;
        color(argb);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(x1, y1, z1);
        GL11.glVertex3d(x2, y2, z2);
        GL11.glEnd();
    }

    /** The six faces of a camera-relative box. */
    public static void filledBox(AxisAlignedBB bb, int argb) {
        if ((argb >>> 24) == 0) return;
        double x0 = bb.field_72340_a, y0 = bb.field_72338_b, z0 = bb.field_72339_c;
        double x1 = bb.field_72336_d, y1 = bb.field_72337_e, z1 = bb.field_72334_f;
        color(argb);
        GL11.glBegin(GL11.GL_QUADS);
        // bottom, top
        quad(x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1);
        quad(x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0);
        // north (z0), south (z1)
        quad(x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0);
        quad(x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
        // west (x0), east (x1)
        quad(x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
        quad(x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1);
        GL11.glEnd();
    }

    /**
     * A label centred on a camera-relative point, turned to face the camera like a name tag and
     * drawn over terrain so it stays readable. scale 1 is name-tag size.
     */
    public static void text(String text, double x, double y, double z, float scale, int argb) {
        if (text == null || text.isEmpty()) return;
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer fr = mc.field_71466_p;
        RenderManager rm = mc.func_175598_ae();
        float s = TEXT_SCALE * scale;

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        // Yaw then pitch of the camera, so the label's face points back at it.
        GlStateManager.func_179114_b(-rm.field_78735_i, 0f, 1f, 0f);
        GlStateManager.func_179114_b(rm.field_78732_j, 1f, 0f, 0f);
        // Font pixels run right and down; negative x and y turn them into world right and up.
        GlStateManager.func_179152_a(-s, -s, s);
        GlStateManager.func_179140_f();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();

        int w = fr.func_78256_a(text);
        float left = -w / 2f, top = -fr.field_78288_b / 2f;
        // The name tag's dark backing, one font pixel larger than the text on each side.
        RenderUtil.rect(left - 1, top - 1, w + 2, fr.field_78288_b + 1, 0x40000000);
        // The font is a texture, and this may run while texturing is off.
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        fr.func_175065_a(text, left, top, argb, true);

        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179121_F();
    }

    private static void quad(double ax, double ay, double az, double bx, double by, double bz,
            double cx, double cy, double cz, double dx, double dy, double dz) {
        GL11.glVertex3d(ax, ay, az);
        GL11.glVertex3d(bx, by, bz);
        GL11.glVertex3d(cx, cy, cz);
        GL11.glVertex3d(dx, dy, dz);
    }
}
