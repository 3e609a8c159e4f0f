package com.gallanix.cosmetics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * Accessory layer: each worn accessory is a few coloured boxes fixed to the
 * head or body part, drawn after postRender of that part, so they follow the
 * look direction and the emote poses. The shapes are the 3D versions of
 * {@link com.gallanix.gui.clickgui.AccessoryIcons}. Animated accessories bob,
 * spin, pulse or flap with the player's age in ticks.
 */
public class AccessoryLayer implements LayerRenderer<AbstractClientPlayer> {

    /** Colour codes in the box table: the accent colour and its darker shade. */
    private static final int ACCENT = 0, SHADE = 1;
    private static final int DARK = 0xFF1C1C22, WHITE = 0xFFF4F7FF, BONE = 0xFFF5F0E1;

    /** Motion flags. */
    private static final int BOB = 1, SPIN = 2, FLAP = 4, PULSE = 8;

    /** One accessory: the part it sits on, how it moves, and its boxes in model pixels. */
    private static final class Shape {
        final boolean body;
        final int motion;
        final float[][] boxes;  // x1, y1, z1, x2, y2, z2
        final int[] colors;

        Shape(boolean body, int motion, float[][] boxes, int[] colors) {
            this.body = body;
            this.motion = motion;
            this.boxes = boxes;
            this.colors = colors;
        }
    }

    private static final Map<String, Shape> SHAPES = new HashMap<>();

    private static void shape(String name, boolean body, int motion, Object... boxAndColor) {
        int n = boxAndColor.length / 2;
        float[][] boxes = new float[n][];
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            boxes[i] = (float[]) boxAndColor[2 * i];
            colors[i] = (Integer) boxAndColor[2 * i + 1];
        }
        SHAPES.put(name, new Shape(body, motion, boxes, colors));
    }

    private static float[] b(float x1, float y1, float z1, float x2, float y2, float z2) {
        return new float[]{x1, y1, z1, x2, y2, z2};
    }

    /** A square ring of half-width r and thickness t between y1 and y2, as four boxes. */
    private static Object[] ring(float y1, float y2, float r, float t, int color) {
        return new Object[]{
                b(-r, y1, -r, r, y2, -r + t), color, b(-r, y1, r - t, r, y2, r), color,
                b(-r, y1, -r + t, -r + t, y2, r - t), color, b(r - t, y1, -r + t, r, y2, r - t), color};
    }

    private static Object[] join(Object[]... parts) {
        int n = 0;
        for (Object[] p : parts) n += p.length;
        Object[] out = new Object[n];
        int i = 0;
        for (Object[] p : parts) {
            System.arraycopy(p, 0, out, i, p.length);
            i += p.length;
        }
        return out;
    }

    // Head space: the head spans x -4..4, y -8..0 (up is negative), z -4..4 with the face at -z.
    // Body space: x -4..4, y 0..12, z -2..2 with the back at +z.
    static {
        shape("Crown", false, BOB, join(ring(-9.5f, -7.5f, 4.5f, 1, ACCENT), new Object[]{
                b(-4.5f, -11.5f, -4.5f, -3.5f, -9.5f, -3.5f), ACCENT, b(-0.5f, -12.5f, -4.5f, 0.5f, -9.5f, -3.5f), ACCENT,
                b(3.5f, -11.5f, -4.5f, 4.5f, -9.5f, -3.5f), ACCENT, b(-4.5f, -11.5f, 3.5f, -3.5f, -9.5f, 4.5f), ACCENT,
                b(3.5f, -11.5f, 3.5f, 4.5f, -9.5f, 4.5f), ACCENT, b(-0.75f, -9.25f, -4.8f, 0.75f, -7.75f, -4.5f), 0xFFE53935}));
        shape("Halo", false, BOB | SPIN | PULSE, ring(-11.5f, -11, 4, 1, ACCENT));
        shape("Headphones", false, 0,
                b(-4.5f, -9, -1, 4.5f, -8, 1), 0xFFB4BCC8, b(-5, -8, -1, -4, -5, 1), 0xFFB4BCC8,
                b(4, -8, -1, 5, -5, 1), 0xFFB4BCC8, b(-5.5f, -5, -2, -4, -1, 2), DARK,
                b(4, -5, -2, 5.5f, -1, 2), DARK, b(-6, -4, -1, -5.5f, -2, 1), ACCENT, b(5.5f, -4, -1, 6, -2, 1), ACCENT);
        shape("Sunglasses", false, 0,
                b(-4.5f, -5, -4.6f, 4.5f, -4.5f, -4.1f), DARK, b(-3.75f, -4.5f, -4.6f, -0.5f, -2.5f, -4.1f), DARK,
                b(0.5f, -4.5f, -4.6f, 3.75f, -2.5f, -4.1f), DARK, b(-3, -4.25f, -4.7f, -2.5f, -3, -4.6f), 0xFFBFD7FF,
                b(1.25f, -4.25f, -4.7f, 1.75f, -3, -4.6f), 0xFFBFD7FF, b(-4.6f, -5, -4.1f, -4.1f, -4.5f, 0), DARK,
                b(4.1f, -5, -4.1f, 4.6f, -4.5f, 0), DARK);
        shape("Cat Ears", false, 0,
                b(-4, -9.5f, -0.5f, -1, -8, 0.5f), ACCENT, b(-3.5f, -11, -0.5f, -1.5f, -9.5f, 0.5f), ACCENT,
                b(-3, -12, -0.5f, -2, -11, 0.5f), ACCENT, b(1, -9.5f, -0.5f, 4, -8, 0.5f), ACCENT,
                b(1.5f, -11, -0.5f, 3.5f, -9.5f, 0.5f), ACCENT, b(2, -12, -0.5f, 3, -11, 0.5f), ACCENT);
        shape("Top Hat", false, 0,
                b(-6, -8.5f, -6, 6, -8, 6), DARK, b(-3.5f, -15, -3.5f, 3.5f, -8.5f, 3.5f), DARK,
                b(-3.6f, -10.5f, -3.6f, 3.6f, -9, 3.6f), ACCENT);
        shape("Angel Wings", true, FLAP,
                b(-12, 0, 2.5f, -1, 2, 3.5f), WHITE, b(-10, 2, 2.5f, -1, 4, 3.5f), WHITE, b(-8, 4, 2.5f, -1, 6, 3.5f), WHITE,
                b(-12.2f, -0.2f, 2.4f, -10, 2.2f, 3.6f), ACCENT, b(1, 0, 2.5f, 12, 2, 3.5f), WHITE,
                b(1, 2, 2.5f, 10, 4, 3.5f), WHITE, b(1, 4, 2.5f, 8, 6, 3.5f), WHITE, b(10, -0.2f, 2.4f, 12.2f, 2.2f, 3.6f), ACCENT);
        shape("Aura Ring", true, SPIN | PULSE, join(ring(11.5f, 12.5f, 7, 1, ACCENT), ring(5, 5.5f, 5.5f, 0.5f, 0xFFFFFFFF)));
        shape("Devil Horns", false, 0,
                b(-3.5f, -9.5f, -2, -1.5f, -8, 0), ACCENT, b(-4, -11, -1.75f, -2.5f, -9.5f, -0.25f), ACCENT,
                b(-4.5f, -12, -1.5f, -3.5f, -11, -0.5f), ACCENT, b(1.5f, -9.5f, -2, 3.5f, -8, 0), ACCENT,
                b(2.5f, -11, -1.75f, 4, -9.5f, -0.25f), ACCENT, b(3.5f, -12, -1.5f, 4.5f, -11, -0.5f), ACCENT);
        shape("Bunny Ears", false, BOB,
                b(-3, -16, -0.5f, -1, -8, 0.5f), ACCENT, b(-2.5f, -15, -0.6f, -1.5f, -9, -0.5f), 0xFFF9A8D4,
                b(1, -16, -0.5f, 3, -8, 0.5f), ACCENT, b(1.5f, -15, -0.6f, 2.5f, -9, -0.5f), 0xFFF9A8D4);
        shape("Wizard Hat", false, 0,
                b(-6, -8.5f, -6, 6, -8, 6), SHADE, b(-4, -11, -4, 4, -8.5f, 4), SHADE, b(-3, -13.5f, -3, 3, -11, 3), SHADE,
                b(-2, -16, -2, 2, -13.5f, 2), SHADE, b(-1, -18, -1, 1, -16, 1), SHADE,
                b(-4.1f, -10, -4.1f, 4.1f, -9, 4.1f), ACCENT, b(-0.5f, -12.5f, -3.1f, 0.5f, -11.5f, -3), 0xFFFFFFFF);
        shape("Party Hat", false, BOB,
                b(-3, -10.5f, -3, 3, -8, 3), ACCENT, b(-2.25f, -13, -2.25f, 2.25f, -10.5f, 2.25f), 0xFFFFFFFF,
                b(-1.5f, -15.5f, -1.5f, 1.5f, -13, 1.5f), ACCENT, b(-0.75f, -17, -0.75f, 0.75f, -15.5f, 0.75f), 0xFFFFFFFF,
                b(-1, -18.5f, -1, 1, -17, 1), 0xFFFACC15);
        shape("Viking Helmet", false, 0,
                b(-4.5f, -9.5f, -4.5f, 4.5f, -6.5f, 4.5f), 0xFF9CA3AF, b(-4.6f, -6.5f, -4.6f, 4.6f, -5.5f, 4.6f), ACCENT,
                b(-7, -8, -1, -4.5f, -6.5f, 1), BONE, b(-8, -11, -0.75f, -6.5f, -8, 0.75f), BONE,
                b(4.5f, -8, -1, 7, -6.5f, 1), BONE, b(6.5f, -11, -0.75f, 8, -8, 0.75f), BONE);
        shape("Ninja Headband", false, 0,
                b(-4.3f, -6.5f, -4.3f, 4.3f, -5, 4.3f), ACCENT, b(-1, -7, 4.3f, 1, -4.5f, 5), 0xFFD1D5DB,
                b(-1.5f, -6, 5, -0.5f, -5.5f, 8), ACCENT, b(0.5f, -5.5f, 5, 1.5f, -5, 7.5f), ACCENT);
        shape("Orbit Cubes", false, SPIN, join(ring(-6.2f, -5.8f, 7, 0.3f, 0x66FFFFFF), new Object[]{
                b(6, -7, -1, 8, -5, 1), ACCENT, b(-4.5f, -6, 5, -2.5f, -4, 7), ACCENT, b(-4.5f, -8, -7, -2.5f, -6, -5), ACCENT}));
        shape("Backpack", true, 0,
                b(-3.5f, 1, 2, 3.5f, 10, 5), ACCENT, b(-2.5f, 5, 5, 2.5f, 9, 6), SHADE, b(-2, 6, 6, 2, 6.5f, 6.1f), 0xFFE5E7EB,
                b(-3, 0, -2.4f, -2, 7, -2), SHADE, b(2, 0, -2.4f, 3, 7, -2), SHADE);
    }

    private final RenderPlayer playerRenderer;

    public AccessoryLayer(RenderPlayer playerRenderer) {
        this.playerRenderer = playerRenderer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,
                              float scale) {
        if (player.func_82150_aj()) return;
        List<String> worn = CosmeticManager.getAccessories(player);
        if (worn.isEmpty()) return;
        int accent = 0xFF000000 | CosmeticManager.getAccessoryColor(player);
        boolean animated = CosmeticManager.isAccessoryAnimated(player);
        ModelPlayer model = playerRenderer.func_177087_b();

        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        for (String name : worn) {
            Shape s = SHAPES.get(name);
            if (s == null) continue;
            GlStateManager.func_179094_E();
            // The model is drawn 0.2 lower while sneaking; the layer must follow it.
            if (player.func_70093_af()) GlStateManager.func_179109_b(0f, 0.2f, 0f);
            ModelRenderer part = s.body ? model.field_78115_e : model.field_78116_c;
            part.func_78794_c(scale);
            draw(s, accent, animated ? ageInTicks : 0f, animated, scale);
            GlStateManager.func_179121_F();
        }
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
    }

    private static void draw(Shape s, int accent, float age, boolean animated, float scale) {
        float glow = 1f;
        if (animated) {
            if ((s.motion & BOB) != 0) GlStateManager.func_179109_b(0f, (float) Math.sin(age * 0.1f) * 0.8f * scale, 0f);
            if ((s.motion & SPIN) != 0) GlStateManager.func_179114_b(age * 4f % 360f, 0f, 1f, 0f);
            if ((s.motion & PULSE) != 0) glow = 0.8f + 0.2f * (float) Math.sin(age * 0.15f);
        }
        // Wings: each side swings about the spine, mirrored.
        float flap = animated && (s.motion & FLAP) != 0 ? (float) Math.sin(age * 0.25f) * 20f : 0f;
        int shade = shade(accent);
        for (int i = 0; i < s.boxes.length; i++) {
            float[] box = s.boxes[i];
            int c = s.colors[i] == ACCENT ? accent : s.colors[i] == SHADE ? shade : s.colors[i];
            if (flap != 0f) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(0f, 0f, 2f * scale);
                GlStateManager.func_179114_b(box[0] < 0 ? flap : -flap, 0f, 1f, 0f);
                GlStateManager.func_179109_b(0f, 0f, -2f * scale);
            }
            box(box, c, glow, scale);
            if (flap != 0f) GlStateManager.func_179121_F();
        }
    }

    /** A darker shade (~55% brightness), like the icons' cone colour. */
    private static int shade(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        return 0xFF000000 | ((r * 55 / 100) << 16) | ((g * 55 / 100) << 8) | (b * 55 / 100);
    }

    /** Six faces, each lit by a fixed factor (top brightest, bottom darkest) so the box reads as 3D. */
    private static void box(float[] p, int argb, float glow, float scale) {
        float x1 = p[0] * scale, y1 = p[1] * scale, z1 = p[2] * scale;
        float x2 = p[3] * scale, y2 = p[4] * scale, z2 = p[5] * scale;
        WorldRenderer wr = Tessellator.func_178181_a().func_178180_c();
        wr.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        // y grows downward in model space: y1 is the top face.
        face(wr, argb, glow, 1.0f, x1, y1, z1, x2, y1, z1, x2, y1, z2, x1, y1, z2);
        face(wr, argb, glow, 0.5f, x1, y2, z2, x2, y2, z2, x2, y2, z1, x1, y2, z1);
        face(wr, argb, glow, 0.8f, x1, y1, z1, x1, y2, z1, x2, y2, z1, x2, y1, z1);
        face(wr, argb, glow, 0.8f, x2, y1, z2, x2, y2, z2, x1, y2, z2, x1, y1, z2);
        face(wr, argb, glow, 0.65f, x1, y1, z2, x1, y2, z2, x1, y2, z1, x1, y1, z1);
        face(wr, argb, glow, 0.65f, x2, y1, z1, x2, y2, z1, x2, y2, z2, x2, y1, z2);
        Tessellator.func_178181_a().func_78381_a();
    }

    private static void face(WorldRenderer wr, int argb, float glow, float light, float... v) {
        float f = Math.min(1f, light * glow);
        int r = (int) (((argb >> 16) & 0xFF) * f), g = (int) (((argb >> 8) & 0xFF) * f), b = (int) ((argb & 0xFF) * f);
        int a = (argb >>> 24) & 0xFF;
        for (int i = 0; i < 12; i += 3) {
            wr.func_181662_b(v[i], v[i + 1], v[i + 2]).func_181669_b(r, g, b, a).func_181675_d();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
