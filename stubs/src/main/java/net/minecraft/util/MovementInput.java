/** Stand-in for Minecraft 1.8.9's MovementInput: only the members this mod calls. */
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_78900_b;
    public boolean field_78901_c;
    public boolean field_78899_d;

    /** Reads the input; this base input never moves. */
    public void func_78898_a() {
    }
}
