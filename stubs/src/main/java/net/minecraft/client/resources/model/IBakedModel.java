/** Stand-in for Minecraft 1.8.9's IBakedModel: only the members this mod calls. */
package net.minecraft.client.resources.model;

public interface IBakedModel {
    /** isGui3d: true for block-shaped item models. */
    boolean func_177556_c();
}
