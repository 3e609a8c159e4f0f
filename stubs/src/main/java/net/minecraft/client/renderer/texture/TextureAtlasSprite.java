/** Stand-in for Minecraft 1.8.9's TextureAtlasSprite: only the members this mod calls. */
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;
    /** frameCounter: how often the animation stepped. */
    public int frameCounter;

    public TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    /** getIconName */
    public String func_94215_i() {
        return iconName;
    }

    /** updateAnimation */
    public void func_94219_l() {
        frameCounter++;
    }
}
