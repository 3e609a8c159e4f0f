/** Stand-in for Minecraft 1.8.9's MathHelper: the static helpers, computed with java.lang.Math. */
package net.minecraft.util;

public class MathHelper {

    private MathHelper() {}

    /** sin */
    public static float func_76126_a(float a) { return (float) Math.sin(a); }

    /** cos */
    public static float func_76134_b(float a) { return (float) Math.cos(a); }

    /** floor_double */
    public static int func_76128_c(double v) { return (int) Math.floor(v); }

    /** clamp_float */
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }

    /** wrapAngleTo180_float: the angle brought into [-180, 180). */
    public static float func_76142_g(float a) {
        a = a % 360.0F;
        if (a >= 180.0F) a -= 360.0F;
        if (a < -180.0F) a += 360.0F;
        return a;
    }
}
