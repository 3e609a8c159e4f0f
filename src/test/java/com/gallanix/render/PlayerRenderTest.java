/*
 * Drives the TestGame host and checks how players are drawn. A Forge listener records, per player
 * name at RenderPlayerEvent.Post, the renderer, the bound texture, two model rotations and the
 * tessellator's vertex count. frame() clears those records and runs one tick, so each read
 * reflects that tick's draw. The tests cover which mixes of cape, accessories and emote give
 * ComboRenderPlayer, the shake emote's dip and leg reset, and the tab list's ping colours, which
 * are captured through a replaced font renderer.
 */
package com.gallanix.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.cosmetics.ComboRenderPlayer;
import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;
import com.gallanix.module.impl.Modules;
import com.gallanix.module.impl.misc.TabPingModule;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerRenderTest {
    /** Per player name, as the Post event of its last draw saw it. */
    private static final Map<String, Drawn> drawn = new HashMap<String, Drawn>();

    static final class Drawn {
        Object renderer;
        int texture;
        float rightArmX;
        float rightLegZ;
        int vertices;
    }

    public static class Recorder {
        @SubscribeEvent
        public void pre(RenderPlayerEvent.Pre e) {
            // An empty shape, so a count seen at Post comes from this player's layers.
            Tessellator.func_178181_a().func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181706_f);
            Tessellator.func_178181_a().func_78381_a();
        }

        @SubscribeEvent
        public void post(RenderPlayerEvent.Post e) {
            Drawn d = new Drawn();
            d.renderer = e.renderer;
            d.texture = GlStateManager.boundTexture;
            // Both rotations are read after the model was posed for this draw; the cast needs the
            // renderer's main model to be a ModelBiped.
            d.rightArmX = ((ModelBiped) e.renderer.func_177087_b()).field_178723_h.field_78795_f;
            d.rightLegZ = ((ModelBiped) e.renderer.func_177087_b()).field_178721_j.field_78808_h;
            d.vertices = Tessellator.func_178181_a().func_178180_c().func_178989_h();
            drawn.put(e.entityPlayer.func_70005_c_(), d);
        }
    }

    /**
     * Returns null when the named player was not drawn in that tick, e.g. the own player in first
     * person.
     */
    private static Drawn frame(String name) {
        drawn.clear();
        TestGame.ticks(1);
        return drawn.get(name);
    }

    @BeforeClass
    public static void record() {
        MinecraftForge.EVENT_BUS.register(new Recorder());
    }

    @After
    public void tearDown() {
        EmoteManager.stop();
        TestGame.reset();
    }

    @Test
    public void capeAccessoryAndEmoteWearerIsDrawnByTheComboRenderer() {
        TestGame.reset();
        Minecraft mc = TestGame.mc();
        // F5 moves field_74320_O from 0 to 1, and the host draws the viewing player only while
        // that value is non-zero, so without it no "Player" entry would be recorded.
        TestGame.run("world", "player Bob", "key F5");
        CapeModule cape = TestGame.module(CapeModule.class);
        cape.setEnabled(true);
        TestGame.module(AccessoriesModule.class).setEnabled(true);   // slot 1: Crown
        EmoteManager.play(Emote.WAVE, false);

        Drawn self = frame("Player");
        assertTrue(self.renderer instanceof ComboRenderPlayer);
        assertEquals(-2.7f, self.rightArmX, 1e-4f);
        // Mode 7 is GL quads, so the 24 counted vertices are one box: 6 faces × 4.
        assertEquals("the crown's last box", 24, self.vertices);
        // Binding the selected cape again puts its texture id into boundTexture, which must equal
        // what Post saw.
        cape.getSelected().get().bind();
        assertEquals("the cape texture was bound last", GlStateManager.boundTexture, self.texture);
        // Bob has nothing: the game's own renderer draws him.
        Drawn bob = drawn.get("Bob");
        assertFalse(bob.renderer instanceof ComboRenderPlayer);
        // get(1) expects Bob to be the second entry of the world's player list, and his renderer
        // must be the very one the render manager hands out for him.
        assertSame(mc.func_175598_ae().func_78713_a(mc.field_71441_e.field_73010_i.get(1)), bob.renderer);

        // Accessories alone still take the combo renderer; the emote's pose is gone.
        cape.setEnabled(false);
        EmoteManager.stop();
        self = frame("Player");
        assertTrue(self.renderer instanceof ComboRenderPlayer);
        assertEquals(0f, self.rightArmX, 0f);
        assertEquals(24, self.vertices);

        // An emote alone too; with nothing at all the game's renderer is back.
        TestGame.module(AccessoriesModule.class).setEnabled(false);
        EmoteManager.play(Emote.CLAP, false);
        self = frame("Player");
        assertTrue(self.renderer instanceof ComboRenderPlayer);
        assertEquals(-1.35f, self.rightArmX, 1e-4f);
        assertEquals("no accessory drawn", 0, self.vertices);
        EmoteManager.stop();
        assertFalse(frame("Player").renderer instanceof ComboRenderPlayer);
    }

    @Test
    public void shakeDipsTheBodyAndLeavesNoSplayedLegsBehind() throws Exception {
        TestGame.reset();
        // As in the first test, F5 is needed so that the own player is drawn at all.
        TestGame.run("world", "key F5");
        TestGame.module(CapeModule.class).setEnabled(true);   // the combo renderer stays after the emote
        EmoteManager.play(Emote.SHAKE, false);
        Thread.sleep(100);   // 0.1 s into the 0.25 s dip
        Modules.frame();
        assertTrue(drawn.get("Player").rightLegZ != 0f);
        // After the renderer's scale -1 -1 1, a positive y moves the body down.
        List<String> transforms = Modules.transforms();
        // The dip is the transform right after the renderer's scale; if the scale were missing,
        // indexOf gives -1 and this reads the first transform instead.
        String dip = transforms.get(transforms.indexOf("scale -1.00 -1.00 1.00") + 1);
        assertTrue(dip, dip.matches("translate 0\\.00 0\\.0[1-6] 0\\.00"));
        EmoteManager.stop();
        assertEquals(0f, frame("Player").rightLegZ, 0f);
    }

    @Test
    public void tabListShowsThePingInColourBands() {
        TestGame.reset();
        Minecraft mc = TestGame.mc();
        TestGame.run("world");
        // The values sit on both sides of each band edge (74/75, 149/150, 299/300), so the
        // expected colours change exactly at 75, 150 and 300.
        int[] pings = {0, 74, 75, 149, 150, 299, 300, 5000};
        // This starts at 1 because the own player is already in the world; pings are then handed
        // out in the order func_175106_d returns the entries.
        for (int i = 1; i < pings.length; i++) TestGame.run("player P" + i);
        int i = 0;
        for (NetworkPlayerInfo info : mc.func_147114_u().func_175106_d()) info.responseTime = pings[i++];
        TestGame.module(TabPingModule.class).setEnabled(true);

        final List<String> numbers = new ArrayList<String>();
        FontRenderer font = mc.field_71466_p;
        mc.field_71466_p = new FontRenderer() {
            @Override
            public int func_175063_a(String text, float x, float y, int color) {
                // Only all-digit strings are kept, with the colour as unsigned hex (e.g.
                // ff22c55e), before drawing as usual.
                if (text.matches("\\d+")) numbers.add(text + "=" + Integer.toHexString(color));
                return super.func_175063_a(text, x, y, color);
            }
        };
        // The finally block puts the original font back and releases TAB even when the run fails.
        try {
            TestGame.run("hold TAB");
            TestGame.ticks(2);   // the overlay is put in at the end of the first tick
        } finally {
            mc.field_71466_p = font;
            TestGame.run("release TAB");
        }
        // Earlier frames drew numbers too, so only the last eight, one per player, are compared;
        // fewer than eight would make subList throw.
        assertEquals("[0=ff22c55e, 74=ff22c55e, 75=fffacc15, 149=fffacc15, 150=fff97316, 299=fff97316, "
                + "300=ffef4444, 5000=ffef4444]", numbers.subList(numbers.size() - 8, numbers.size()).toString());
    }
}
