/** Stand-in for Minecraft 1.8.9's AbstractTexture: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture implements ITextureObject {
    /** glTextureId: -1 until first asked for. */
    protected int glTextureId = -1;

    public int func_110552_b() {
        if (glTextureId == -1) glTextureId = GL11.glGenTextures();
        return glTextureId;
    }
}
