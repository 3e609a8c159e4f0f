/** Stand-in for Minecraft 1.8.9's OpenGlHelper: only the members this mod calls. */
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** shadersSupported: the stand-in renderer takes post shaders. */
    public static boolean field_148824_g = true;
    /** defaultTexUnit (GL_TEXTURE0) */
    public static int field_77478_a = 0x84C0;
    /** lightmapTexUnit (GL_TEXTURE1) */
    public static int field_77476_b = 0x84C1;
}
