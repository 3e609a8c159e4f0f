/** Stand-in for Minecraft 1.8.9's ItemCameraTransforms: only the members this mod calls. */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    /** Where an item model is shown. */
    public enum TransformType {
        NONE, THIRD_PERSON, FIRST_PERSON, HEAD, GUI, GROUND, FIXED
    }
}
