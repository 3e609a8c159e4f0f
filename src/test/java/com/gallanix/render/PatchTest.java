/*
 * Runs Probe through a LaunchClassLoader with ComboTransformer registered, so the game classes
 * Probe touches are defined from rewritten bytes. Probe enables two modules, renders a player, an
 * armour layer and an enchanted item once each, and returns what those patched classes recorded.
 * The first test compares that with the modules' colour and reads two Hooks flags; the second
 * checks that bytes without the pattern come back untouched.
 */
package com.gallanix.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gallanix.asm.ComboTransformer;
import com.gallanix.module.impl.combat.HitColorModule;
import com.gallanix.module.impl.render.EnchantGlintModule;
import com.google.common.io.ByteStreams;

import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Test;

public class PatchTest {

    /** Runs inside the transforming loader: the modules set Hooks there, the patched classes read them. */
    public static class Probe {
        /**
         * The test calls this through reflection on the loader's own copy of Probe; a direct call
         * would run against the test loader's unpatched classes.
         */
        public static Object[] run() {
            new HitColorModule().setEnabled(true);      // #3B82F6 at 35 %
            new EnchantGlintModule().setEnabled(true);  // #3B82F6
            AbstractClientPlayer p = new AbstractClientPlayer(new WorldClient(), "P");
            p.field_70737_aN = 10;
            ItemStack chest = new ItemStack(Item.func_111206_d("diamond_chestplate"));
            chest.addEnchantment(0, 1);
            p.field_71071_by.field_70460_b[2] = chest;
            RenderItem items = new RenderItem();
            RenderPlayer renderer = new RenderPlayer(new RenderManager(new TextureManager(), items));
            LayerBipedArmor armor = new LayerBipedArmor(renderer);
            renderer.func_76986_a(p, 0, 0, 0, 0, 1);
            armor.func_177141_a(p, 0, 0, 1, 0, 0, 0, 0.0625f);
            items.func_180454_a(chest, null);
            return new Object[]{renderer.lastBrightness, armor.lastGlintColor, items.lastGlintColor};
        }
    }

    private static URL home(Class<?> c) {
        return c.getProtectionDomain().getCodeSource().getLocation();
    }

    @Test
    public void coremodRecoloursHurtTintAndGlints() throws Exception {
        // The loader defines and transforms each class it finds at these three locations: the
        // test's, the transformer's and the game classes'.
        LaunchClassLoader loader = new LaunchClassLoader(new URL[]{
                home(PatchTest.class), home(ComboTransformer.class), home(RendererLivingEntity.class)});
        loader.registerTransformer("com.gallanix.asm.ComboTransformer");
        Object[] out = (Object[]) loader.loadClass(Probe.class.getName()).getMethod("run").invoke(null);

        // Each channel is one colour byte over 255, e.g. 0xF6 = 246 gives about 0.9647.
        float r = 0x3B / 255f, g = 0x82 / 255f, b = 0xF6 / 255f;
        assertArrayEquals(new float[]{r, g, b, 0.35f}, (float[]) out[0], 1e-6f);
        assertArrayEquals(new float[]{r, g, b}, (float[]) out[1], 1e-6f);
        assertEquals(0xFF3B82F6, out[2]);
        // Hooks is read through the same loader, since the patched code set the flags on that
        // loader's copy, whose statics are separate from the test loader's.
        Class<?> hooks = loader.loadClass("com.gallanix.asm.Hooks");
        assertEquals(true, hooks.getField("hitColorPatched").get(null));
        assertEquals(true, hooks.getField("glintPatched").get(null));
    }

    @Test
    public void targetWithoutThePatternIsLeftAsItIs() throws Exception {
        InputStream in = PatchTest.class.getResourceAsStream("PatchTest$Probe.class");
        byte[] bytes = ByteStreams.toByteArray(in);
        in.close();
        // assertSame demands the identical array, so an unmatched class must not even be copied.
        assertSame(bytes, new ComboTransformer().transform("x",
                "net.minecraft.client.renderer.entity.RenderItem", bytes));
    }
}
