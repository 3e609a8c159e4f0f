/** Stand-in for Minecraft 1.8.9's IProjectile: the mod only tests entities against it. */
package net.minecraft.entity;

public interface IProjectile {
}
