/** Stand-in for Minecraft 1.8.9's MathHelper: the static helpers, computed with java.lang.Math. */
package net.minecraft.util;

public class MathHelper {

    private MathHelper() {}

    /** sin */
    public static float func_76126_a(float a) { return (float) Math.sin(a); }

    /** cos */
    public static float func_76134_b(float a) { return (float) Math.cos(a); }

    /** sqrt_float */
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }

    /** sqrt_double */
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }

    /** floor_double */
    public static int func_76128_c(double v) { return (int) Math.floor(v); }

    /** floor_float */
    public static int func_76141_d(float v) { return (int) Math.floor(v); }

    /** ceiling_double_int */
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }

    /** abs */
    public static float func_76135_e(float v) { return Math.abs(v); }

    /** clamp_int */
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }

    /** clamp_float */
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }

    /** clamp_double */
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }

    /** wrapAngleTo180_float: the angle brought into [-180, 180). */
    public static float func_76142_g(float a) {
        a = a % 360.0F;
        if (a >= 180.0F) a -= 360.0F;
        if (a < -180.0F) a += 360.0F;
        return a;
    }

    /** wrapAngleTo180_double */
    public static double func_76138_g(double a) {
        a = a % 360.0D;
        if (a >= 180.0D) a -= 360.0D;
        if (a < -180.0D) a += 360.0D;
        return a;
    }
}
