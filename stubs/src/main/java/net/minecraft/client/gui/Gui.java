/** Stand-in for Minecraft 1.8.9's Gui: only the members this mod calls. Drawing does nothing. */
package net.minecraft.client.gui;

public class Gui {

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }

    /** drawCenteredString */
    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
    }

    /** drawScaledCustomSizeModalRect */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight,
                                     int width, int height, float tileWidth, float tileHeight) {
    }
}
