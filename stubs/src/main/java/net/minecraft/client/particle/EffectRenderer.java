/** Stand-in for Minecraft 1.8.9's EffectRenderer: only the members this mod calls, plus the live particles. */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/**
 * Spawns particles through the factory registered for each particle id (one plain factory per
 * EnumParticleTypes id to begin with) and keeps them until they are maxAge ticks old.
 */
public class EffectRenderer {
    /** particleTypes */
    private final Map<Integer, IParticleFactory> field_178932_g = new HashMap<Integer, IParticleFactory>();
    /** The particles alive, oldest first. */
    public final List<EntityFX> effects = new ArrayList<EntityFX>();

    public EffectRenderer() {
        IParticleFactory plain = new IParticleFactory() {
            public EntityFX func_178902_a(int particleID, World world, double x, double y, double z,
                                          double xSpeed, double ySpeed, double zSpeed, int... parameters) {
                return new EntityFX(particleID, world, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        };
        for (EnumParticleTypes type : EnumParticleTypes.values()) func_178929_a(type.func_179348_c(), plain);
    }

    /** registerParticle */
    public void func_178929_a(int id, IParticleFactory factory) {
        field_178932_g.put(id, factory);
    }

    /** spawnEffectParticle: null when no factory gives a particle. */
    public EntityFX func_178927_a(int particleId, double x, double y, double z,
                                  double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        IParticleFactory factory = field_178932_g.get(particleId);
        if (factory == null) return null;
        World world = Minecraft.func_71410_x().field_71441_e;
        EntityFX fx = factory.func_178902_a(particleId, world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        if (fx != null) func_78873_a(fx);
        return fx;
    }

    /** addEffect */
    public void func_78873_a(EntityFX effect) {
        effects.add(effect);
    }

    /** updateEffects: once a tick; particles past their life go. */
    public void func_78868_a() {
        for (Iterator<EntityFX> it = effects.iterator(); it.hasNext();) {
            EntityFX fx = it.next();
            if (++fx.age >= fx.maxAge) it.remove();
        }
    }
}
