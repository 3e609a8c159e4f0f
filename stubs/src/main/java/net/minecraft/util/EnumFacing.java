/** Stand-in for Minecraft 1.8.9's EnumFacing: the six sides (a block hit names the side it struck). */
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
