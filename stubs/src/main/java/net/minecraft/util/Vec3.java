/** Stand-in for Minecraft 1.8.9's Vec3: only the members this mod calls. */
package net.minecraft.util;

public class Vec3 {
    public final double field_72450_a; // x
    public final double field_72448_b; // y
    public final double field_72449_c; // z

    public Vec3(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    /** distanceTo */
    public double func_72438_d(Vec3 o) {
        double dx = o.field_72450_a - field_72450_a;
        double dy = o.field_72448_b - field_72448_b;
        double dz = o.field_72449_c - field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
