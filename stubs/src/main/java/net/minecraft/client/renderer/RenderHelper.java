/** Stand-in for Minecraft 1.8.9's RenderHelper: only the members this mod calls. Lighting does nothing. */
package net.minecraft.client.renderer;

public class RenderHelper {
    /** disableStandardItemLighting */
    public static void func_74518_a() {}

    /** enableStandardItemLighting */
    public static void func_74519_b() {}

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {}
}
