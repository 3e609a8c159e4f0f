/** Stand-in for Minecraft 1.8.9's DynamicTexture: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** An ARGB pixel array the caller fills; uploading it only counts the uploads. */
public class DynamicTexture extends AbstractTexture {
    private final int[] dynamicTextureData;
    private final int width;
    private final int height;
    /** How often updateDynamicTexture ran. */
    public int uploads;

    public DynamicTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), dynamicTextureData, 0, image.getWidth());
        func_110564_a();
    }

    public DynamicTexture(int width, int height) {
        this.width = width;
        this.height = height;
        this.dynamicTextureData = new int[width * height];
    }

    /** updateDynamicTexture */
    public void func_110564_a() {
        uploads++;
    }

    /** getTextureData: the live pixel array, row by row. */
    public int[] func_110565_c() {
        return dynamicTextureData;
    }

    /** Host: the size in pixels. */
    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
