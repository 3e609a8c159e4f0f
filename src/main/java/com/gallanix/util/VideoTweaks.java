package com.gallanix.util;

import com.gallanix.module.impl.render.VideoSettingsModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * The real work behind the "Video Settings" module.
 *
 * Everything here leans on methods and fields that already exist inside
 * Minecraft, reached through reflection where needed. When one of them cannot
 * be reached on a particular setup it is switched off and left alone, so the
 * problem does not spread.
 *
 * If OptiFine is installed, its own video settings are used instead of these.
 */
public final class VideoTweaks {

    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * Stand-ins for the sky and weather renderers. They draw nothing, so
     * swapping them in hides the sky and the rain or snow.
     */
    private static class Nothing extends IRenderHandler {
        @Override
        public void render(float partialTicks, WorldClient world, Minecraft mc) {}
    }
    private static final IRenderHandler NO_SKY = new Nothing();
    private static final IRenderHandler NO_WEATHER = new Nothing();

    /** Detected once. When true, OptiFine is left to do its own thing. */
    private static Boolean optifine = null;

    /** Animation groups, see animationGroup(). */
    private static final int GROUPS = 5;

    /** Sprites currently held back from animating, one list per group. */
    private static final List<List<TextureAtlasSprite>> hiddenSprites = new ArrayList<>();
    static {
        for (int i = 0; i < GROUPS; i++) hiddenSprites.add(new ArrayList<TextureAtlasSprite>());
    }

    /** The texture map animates the sprites in this list, so removing entries stops them. */
    private static Field animatedField = null;
    private static boolean animatedBroken = false;

    private static boolean particlesInstalled = false;

    private VideoTweaks() {}

    /**
     * True when OptiFine is on the classpath, recognised by either of two
     * of its classes.
     */
    public static boolean isOptifineInstalled() {
        // Detection runs only once. The boxed Boolean stays null until the first call, and the
        // result is reused after that.
        if (optifine == null) {
            ClassLoader cl = VideoTweaks.class.getClassLoader();
            optifine = cl.getResource("optifine/OptiFineClassTransformer.class") != null
                    || cl.getResource("optifine/Installer.class") != null;
            if (optifine) {
                System.out.println("[GallaNix] OptiFine found: using its own video settings.");
            }
        }
        return optifine;
    }

    /** Applies the particle, animation, sky and weather options. */
    public static void tick() {
        VideoSettingsModule v = VideoSettingsModule.get();
        // With no module or with OptiFine present nothing at all is applied here, not even the
        // particle filter or the animation changes.
        if (v == null || isOptifineInstalled()) return;

        // These two steps do not need a loaded world, so they come before the world check.
        installParticleFilter();
        updateAnimatedTextures(v);

        if (mc.field_71441_e == null) return;
        WorldProvider p = mc.field_71441_e.field_73011_w;

        // Turning an option back on clears the renderer again, so the normal
        // game behaviour comes back without having to leave a world.
        if (!v.sky.getValue()) {
            // A renderer is only set when none is present, so a sky renderer put there by anything
            // else is left in place.
            if (p.getSkyRenderer() == null) p.setSkyRenderer(NO_SKY);
        } else if (p.getSkyRenderer() == NO_SKY) {
            // It is cleared only when it is our own instance, compared by identity, so a renderer
            // set by anything else is never removed.
            p.setSkyRenderer(null);
        }
        if (!v.rainSnow.getValue()) {
            if (p.getWeatherRenderer() == null) p.setWeatherRenderer(NO_WEATHER);
        } else if (p.getWeatherRenderer() == NO_WEATHER) {
            p.setWeatherRenderer(null);
        }
    }

    /**
     * Called before the HUD is drawn. Hides the vignette by zeroing its
     * brightness when the option is off.
     */
    public static void beforeHud() {
        VideoSettingsModule v = VideoSettingsModule.get();
        if (v == null || v.vignette.getValue() || isOptifineInstalled() || mc.field_71456_v == null) return;
        mc.field_71456_v.field_73843_a = 0.0F;
    }

    // ---------------------------------------------------------------
    // Animated textures.
    // ---------------------------------------------------------------

    /** Sorts an animated sprite into one of the option groups by its name. */
    private static int animationGroup(TextureAtlasSprite s) {
        // The first match wins, and the result must stay within 0 to GROUPS - 1 because it indexes
        // present[] and v.animations. A null name counts as empty and lands in group 4. For
        // example, "lava_flow" gives 1 and "fire_layer_0" gives 2.
        String n = s.func_94215_i();
        n = n == null ? "" : n.toLowerCase(Locale.ROOT);
        if (n.contains("water_")) return 0;
        if (n.contains("lava_")) return 1;
        if (n.contains("fire_layer")) return 2;
        if (n.contains("portal")) return 3;
        return 4;
    }

    /** The live list of animated sprites, or null when it cannot be reached. */
    private static List<TextureAtlasSprite> animatedSprites() {
        TextureMap map = mc.func_147117_R();
        // Once the lookup has failed it is never tried again, so the error is printed only once.
        if (map == null || animatedBroken) return null;
        try {
            if (animatedField == null) {
                // Either name is accepted, so the same code finds the field under both naming
                // schemes the game can run with.
                animatedField = ReflectionHelper.findField(TextureMap.class, "listAnimatedSprites", "field_94258_i");
            }
            @SuppressWarnings("unchecked")
            List<TextureAtlasSprite> list = (List<TextureAtlasSprite>) animatedField.get(map);
            return list;
        } catch (Throwable t) {
            // Any failure, including errors that are not exceptions, switches the option off for
            // the rest of the run.
            animatedBroken = true;
            System.err.println("[GallaNix] Animated textures option not available: " + t);
            return null;
        }
    }

    /**
     * Moves the sprites of every switched off group out of the animated list,
     * and puts them back once the group is switched on again.
     */
    private static void updateAnimatedTextures(VideoSettingsModule v) {
        List<TextureAtlasSprite> list = animatedSprites();
        if (list == null) return;

        // Presence is recorded before anything is removed, so each group is judged on the list as
        // it was at the start of this tick.
        boolean[] present = new boolean[GROUPS];
        for (TextureAtlasSprite s : list) {
            present[animationGroup(s)] = true;
        }

        for (int g = 0; g < GROUPS; g++) {
            List<TextureAtlasSprite> held = hiddenSprites.get(g);
            if (!v.animations[g].getValue()) {
                // The held list is emptied and refilled from the current list. After a reload
                // brings fresh sprites back, the old held sprites are dropped in favour of the new
                // ones.
                if (present[g]) {
                    held.clear();
                    // Removal goes through the iterator, because removing from the list while
                    // looping over it would throw ConcurrentModificationException.
                    Iterator<TextureAtlasSprite> it = list.iterator();
                    while (it.hasNext()) {
                        TextureAtlasSprite s = it.next();
                        if (animationGroup(s) == g) {
                            held.add(s);
                            it.remove();
                        }
                    }
                }
            } else if (!held.isEmpty()) {
                // Sprites already back in the list, for instance after a reload, are not added twice.
                if (!present[g]) list.addAll(held);
                // This is emptied in both cases, so an empty held list always means the group is
                // back to normal.
                held.clear();
            }
        }
    }

    // ---------------------------------------------------------------
    // Particle types.
    //
    // Each registered particle factory is swapped for a thin wrapper that
    // gives the option a chance to answer. The ones not filtered keep their
    // original factory entirely.
    // ---------------------------------------------------------------

    private static void installParticleFilter() {
        if (particlesInstalled || mc.field_71452_i == null) return;
        // The flag is set before the attempt, so a failed install is not retried on every tick and
        // the wrapping happens only once.
        particlesInstalled = true;
        try {
            Map<Integer, IParticleFactory> types = ReflectionHelper.getPrivateValue(EffectRenderer.class,
                    mc.field_71452_i, "particleTypes", "field_178932_g");
            int n = 0;
            for (Map.Entry<Integer, IParticleFactory> e : types.entrySet()) {
                // Never wrap a factory twice.
                if (e.getValue() instanceof ParticleFilter) continue;
                // Only ids the module filters get a wrapper. Every other id keeps its original
                // factory object.
                if (VideoSettingsModule.filtersParticle(e.getKey())) {
                    // Replacing a value through the entry is not a structural change, so the loop
                    // over the map can continue.
                    e.setValue(new ParticleFilter(e.getKey(), e.getValue()));
                    n++;
                }
            }
            System.out.println("[GallaNix] Particle options ready (" + n + " types).");
        } catch (Throwable t) {
            System.err.println("[GallaNix] Particle options not available: " + t);
        }
    }

    /** Wraps the real factory so it can be told no without dropping the type itself. */
    private static final class ParticleFilter implements IParticleFactory {
        private final int id;
        private final IParticleFactory real;

        ParticleFilter(int id, IParticleFactory real) {
            this.id = id;
            this.real = real;
        }

        @Override
        public EntityFX func_178902_a(int particleID, World world, double x, double y, double z,
                                      double xSpeed, double ySpeed, double zSpeed, int... args) {
            // Returning null means no particle is created.
            if (!VideoSettingsModule.particleAllowed(id)) return null;
            return real.func_178902_a(particleID, world, x, y, z, xSpeed, ySpeed, zSpeed, args);
        }
    }

}
