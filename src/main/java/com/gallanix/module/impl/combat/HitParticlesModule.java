/*
 * Each accepted attack emits particles around the target at once and queues a Burst, which
 * onUpdate counts down to give extra emissions on the following ticks. A Burst stops when it
 * expires or when the target's field_70128_L is set. emit samples random points in a cube, keeps
 * those inside the unit sphere, places them around the target's box, and spawns whichever of the
 * three particle kinds are switched on. tint then recolours the crit kinds according to Color
 * Mode. onAttack, onUpdate and onDisable all share the bursts list, and onDisable empties it.
 */
package com.gallanix.module.impl.combat;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;

/**
 * HitParticlesModule - spawns extra particles when you hit an entity.
 * Purely visual.
 */
public class HitParticlesModule extends Module {

    private final NumberSetting amount = new NumberSetting(
            "Amount", "How many particles (x vanilla)", 2, 1, 6, 1
    );

    private final BooleanSetting crit = new BooleanSetting(
            "Critical", "Critical hit particles on every hit", true
    );

    private final BooleanSetting sharp = new BooleanSetting(
            "Sharpness", "Blue sharpness particles on every hit", true
    );

    private final BooleanSetting blood = new BooleanSetting(
            "Blood", "Red particles on every hit", false
    );

    private final BooleanSetting playersOnly = new BooleanSetting(
            "Players Only", "Only when you hit players", false
    );

    private final ModeSetting colorMode = new ModeSetting(
            "Color Mode", "Color of the particles", "Custom", "Vanilla", "Custom", "Rainbow"
    );

    private final ColorSetting color = new ColorSetting(
            "Color", "Particle color (Color Mode: Custom)", 0x3B82F6
    );

    private static class Burst {
        final Entity target;
        /**
         * onUpdate decrements before testing, so a new burst emits on the next two updates and is
         * removed on the third (3 to 2 emits, 2 to 1 emits, 1 to 0 removes).
         */
        int ticks = 3;
        Burst(Entity target) { this.target = target; }
    }

    /**
     * Capped at 20 entries in onAttack. Hits beyond that still emit immediately but get no
     * follow-up emissions.
     */
    private final List<Burst> bursts = new ArrayList<>();
    private final Random rand = new Random();

    public HitParticlesModule() {
        super("Hit Particles", "More particles when you hit (visual only)", Category.COMBAT, 0);
        addSetting(amount, crit, sharp, blood, playersOnly, colorMode, color);
    }

    @Override
    public void onAttack(Entity target) {
        if (playersOnly.getValue() && !(target instanceof EntityPlayer)) return;
        // The burst is queued before the first emit, but the countdown starts only on the next
        // onUpdate.
        if (bursts.size() < 20) bursts.add(new Burst(target));
        emit(target);
    }

    @Override
    public void onUpdate() {
        // Removal goes through the iterator so the list can shrink while it is being walked.
        Iterator<Burst> it = bursts.iterator();
        while (it.hasNext()) {
            Burst b = it.next();
            if (--b.ticks <= 0 || b.target.field_70128_L) {
                it.remove();
            } else {
                emit(b.target);
            }
        }
    }

    @Override
    public void onDisable() {
        bursts.clear();
    }

    private void emit(Entity e) {
        if (mc.field_71452_i == null) return;

        // This is the number of attempts, not the number of particles, and it uses integer
        // division. Amount 2 gives 2 + 32/3 = 12 attempts, amount 1 gives 7, and amount 6 gives
        // 34. About 52% of attempts fall inside the sphere and survive.
        int n = 2 + 16 * amount.getInt() / 3;

        for (int i = 0; i < n; i++) {
            double dx = rand.nextFloat() * 2 - 1;
            double dy = rand.nextFloat() * 2 - 1;
            double dz = rand.nextFloat() * 2 - 1;
            // skip points outside the unit sphere
            if (dx * dx + dy * dy + dz * dz > 1) continue;

            // Offsets are scaled by a quarter of field_70130_N or field_70131_O. y starts from
            // field_72338_b of func_174813_aQ plus half of field_70131_O.
            double x = e.field_70165_t + dx * e.field_70130_N / 4;
            double y = e.func_174813_aQ().field_72338_b + e.field_70131_O / 2.0 + dy * e.field_70131_O / 4;
            double z = e.field_70161_v + dz * e.field_70130_N / 4;

            if (crit.getValue()) {
                // The sampled direction doubles as the velocity, with 0.2 added to its vertical
                // part.
                tint(spawn(EnumParticleTypes.CRIT, x, y, z, dx, dy + 0.2, dz), i);
            }
            if (sharp.getValue()) {
                tint(spawn(EnumParticleTypes.CRIT_MAGIC, x, y, z, dx, dy + 0.2, dz), i);
            }
            if (blood.getValue()) {
                // Blood is spawned with zero velocity and never passed to tint, so Color Mode has
                // no effect on it.
                spawn(EnumParticleTypes.REDSTONE, x, y, z, 0, 0, 0);
            }
        }
    }

    private EntityFX spawn(EnumParticleTypes t,
                           double x, double y, double z,
                           double vx, double vy, double vz) {
        return mc.field_71452_i.func_178927_a(t.func_179348_c(), x, y, z, vx, vy, vz);
    }

    private void tint(EntityFX fx, int index) {
        // spawn may return null, and Vanilla keeps each particle's own colour.
        if (fx == null || colorMode.is("Vanilla")) return;

        int rgb;
        if (colorMode.is("Rainbow")) {
            // The hue cycles every 2000 ms and shifts by 0.04 per index, so one emission shows a
            // spread of colours. For example, 500 ms into the cycle, index 5 gets 0.25 + 0.2 =
            // 0.45. HSBtoRGB uses only the fractional part, so values above 1 wrap around.
            float h = (System.currentTimeMillis() % 2000) / 2000f + index * 0.04f;
            rgb = Color.HSBtoRGB(h, 0.8f, 1f);
        } else {
            rgb = color.getColor();
        }

        // A random factor from 0.75 to 1.0 darkens all three channels equally. For example, the
        // blue channel of 0x3B82F6 is 246/255, about 0.965, which becomes about 0.77 at a factor
        // of 0.8.
        float shade = 0.75f + rand.nextFloat() * 0.25f;
        fx.func_70538_b(
                ((rgb >> 16) & 0xFF) / 255f * shade,
                ((rgb >> 8) & 0xFF) / 255f * shade,
                (rgb & 0xFF) / 255f * shade
        );
    }
}
