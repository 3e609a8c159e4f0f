/** Stand-in for Minecraft 1.8.9's WorldRenderer: only the members this mod calls. */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** A vertex buffer being filled; it only counts the vertices of the shape under way. */
public class WorldRenderer {
    private int drawMode = -1;
    private int vertexCount;

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (drawMode != -1) throw new IllegalStateException("Already building!");
        drawMode = glMode;
        vertexCount = 0;
    }

    /** pos */
    public WorldRenderer func_181662_b(double x, double y, double z) {
        return this;
    }

    /** color */
    public WorldRenderer func_181669_b(int red, int green, int blue, int alpha) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        vertexCount++;
    }

    /** finishDrawing */
    public void func_178977_d() {
        if (drawMode == -1) throw new IllegalStateException("Not building!");
        drawMode = -1;
    }

    /** getVertexCount */
    public int func_178989_h() {
        return vertexCount;
    }
}
