/** Stand-in for Minecraft 1.8.9's TextureMap: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/** The block atlas. It holds a few animated block sprites (water, lava, fire, portal, others); updateAnimations steps them. */
public class TextureMap extends AbstractTexture {
    /** locationBlocksTexture */
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final List<TextureAtlasSprite> field_94258_i = new ArrayList<TextureAtlasSprite>();

    public TextureMap() {
        String[] animated = {"water_still", "water_flow", "lava_still", "lava_flow", "fire_layer_0",
                "fire_layer_1", "portal", "sea_lantern", "prismarine_rough"};
        for (String name : animated) field_94258_i.add(new TextureAtlasSprite("minecraft:blocks/" + name));
    }

    /** updateAnimations: each listed sprite steps one frame (called once a tick). */
    public void func_94245_a() {
        for (TextureAtlasSprite sprite : field_94258_i) sprite.func_94219_l();
    }
}
