/** Stand-in for Minecraft 1.8.9's Tessellator: only the members this mod calls. */
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getWorldRenderer */
    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    /** draw: ends the shape under way (nothing is drawn). */
    public void func_78381_a() {
        worldRenderer.func_178977_d();
    }
}
