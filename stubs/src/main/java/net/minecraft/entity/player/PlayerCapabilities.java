/** Stand-in for Minecraft 1.8.9's PlayerCapabilities: only the members this mod calls. */
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75100_b;
    public boolean field_75098_d;
}
