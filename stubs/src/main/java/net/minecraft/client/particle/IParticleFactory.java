/** Stand-in for Minecraft 1.8.9's IParticleFactory: only the members this mod calls. */
package net.minecraft.client.particle;

import net.minecraft.world.World;

public interface IParticleFactory {
    /** getEntityFX: the new particle, or null for none. */
    EntityFX func_178902_a(int particleID, World world, double x, double y, double z,
                           double xSpeed, double ySpeed, double zSpeed, int... parameters);
}
