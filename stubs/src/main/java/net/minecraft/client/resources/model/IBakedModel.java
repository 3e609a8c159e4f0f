package net.minecraft.client.resources.model;

/** Stand-in for Minecraft 1.8.9's IBakedModel: only the members this mod calls. */
public interface IBakedModel {
    /** isGui3d: true for block-shaped item models. */
    boolean func_177556_c();
}
