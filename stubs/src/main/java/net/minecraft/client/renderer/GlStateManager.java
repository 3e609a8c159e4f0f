/** Stand-in for Minecraft 1.8.9's GlStateManager: only the members this mod calls. GL state changes do nothing; the bound texture, the fog distances and (on request) the transforms are kept. */
package net.minecraft.client.renderer;

import java.util.List;
import java.util.Locale;

public class GlStateManager {
    /** pushMatrix */
    public static void func_179094_E() {}

    /** popMatrix */
    public static void func_179121_F() {}

    /** matrixMode */
    public static void func_179128_n(int mode) {}

    /** loadIdentity */
    public static void func_179096_D() {}

    /** Each translate, rotate and scale as "translate 0.00 0.22 0.00", for checks; null keeps none. */
    public static List<String> transforms;

    private static void log(String op, float... v) {
        if (transforms == null) return;
        StringBuilder sb = new StringBuilder(op);
        for (float f : v) sb.append(String.format(Locale.ROOT, " %.2f", f));
        transforms.add(sb.toString());
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
        log("translate", x, y, z);
    }

    /** rotate */
    public static void func_179114_b(float angle, float x, float y, float z) {
        log("rotate", angle, x, y, z);
    }

    /** scale */
    public static void func_179152_a(float x, float y, float z) {
        log("scale", x, y, z);
    }

    /** color */
    public static void func_179131_c(float red, float green, float blue, float alpha) {}

    /** resetColor */
    public static void func_179117_G() {}

    /** clear */
    public static void func_179086_m(int mask) {}

    /** enableBlend */
    public static void func_179147_l() {}

    /** disableBlend */
    public static void func_179084_k() {}

    /** tryBlendFuncSeparate */
    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {}

    /** enableTexture2D */
    public static void func_179098_w() {}

    /** disableTexture2D */
    public static void func_179090_x() {}

    /** The texture id bound last, for checks. */
    public static int boundTexture;

    /** bindTexture */
    public static void func_179144_i(int texture) {
        boundTexture = texture;
    }

    /** setActiveTexture */
    public static void func_179138_g(int texture) {}

    /** enableDepth */
    public static void func_179126_j() {}

    /** disableDepth */
    public static void func_179097_i() {}

    /** depthMask */
    public static void func_179132_a(boolean flag) {}

    /** enableAlpha */
    public static void func_179141_d() {}

    /** disableAlpha */
    public static void func_179118_c() {}

    /** alphaFunc */
    public static void func_179092_a(int func, float ref) {}

    /** enableCull */
    public static void func_179089_o() {}

    /** disableCull */
    public static void func_179129_p() {}

    /** enableLighting */
    public static void func_179145_e() {}

    /** disableLighting */
    public static void func_179140_f() {}

    /** enableColorMaterial */
    public static void func_179142_g() {}

    /** enableRescaleNormal */
    public static void func_179091_B() {}

    /** disableRescaleNormal */
    public static void func_179101_C() {}

    /** shadeModel */
    public static void func_179103_j(int mode) {}

    /** The fog distances set last, for checks. */
    public static float fogStart, fogEnd;

    /** setFogStart */
    public static void func_179102_b(float start) {
        fogStart = start;
    }

    /** setFogEnd */
    public static void func_179153_c(float end) {
        fogEnd = end;
    }
}
