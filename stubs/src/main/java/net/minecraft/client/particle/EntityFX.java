/** Stand-in for Minecraft 1.8.9's EntityFX: only the members this mod calls. */
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A particle: where it is, how it moves, its colour, and how many ticks it lives. */
public class EntityFX extends Entity {
    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    /** The particle's id, its speed, its age and life in ticks. */
    public final int particleId;
    public final double motionX;
    public final double motionY;
    public final double motionZ;
    public int age;
    public int maxAge = 20;

    public EntityFX(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world);
        this.particleId = particleId;
        func_70012_b(x, y, z, 0.0F, 0.0F);
        this.motionX = xSpeed;
        this.motionY = ySpeed;
        this.motionZ = zSpeed;
    }

    /** setRBGColorF */
    public void func_70538_b(float red, float green, float blue) {
        this.particleRed = red;
        this.particleGreen = green;
        this.particleBlue = blue;
    }
}
