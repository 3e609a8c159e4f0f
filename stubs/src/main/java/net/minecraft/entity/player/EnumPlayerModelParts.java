/** Stand-in for Minecraft 1.8.9's EnumPlayerModelParts: only the members this mod calls. */
package net.minecraft.entity.player;

public enum EnumPlayerModelParts {
    CAPE
}
