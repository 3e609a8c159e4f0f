/** Stand-in for Forge 1.8.9's ForgeHooksClient: only the members this mod calls. */
package net.minecraftforge.client;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.resources.model.IBakedModel;

public class ForgeHooksClient {
    /** The game applies the model's camera transform to the GL matrix here; GL does nothing, so the model is returned as is. */
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType) {
        return model;
    }
}
