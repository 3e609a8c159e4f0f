/** Stand-in for Minecraft 1.8.9's ITextureObject: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    /** getGlTextureId */
    int func_110552_b();
}
