/*
 * Each test enables an item module in a fresh world and draws a frame with Modules.frame(). It
 * then inspects what the frame did: the GL transforms recorded, the events cancelled, or the glint
 * values on Hooks. Where a test disables the module, a second frame or a read of Hooks checks that
 * the game's own drawing or values come back.
 */
package com.gallanix.module.impl.render;

import static com.gallanix.module.impl.Modules.cancelled;
import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.set;
import static com.gallanix.module.impl.Modules.transforms;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.asm.Hooks;
import com.gallanix.module.Module;

import net.minecraft.client.entity.EntityPlayerSP;

import org.junit.Before;
import org.junit.Test;

/** Modules that change how items look: in your hand, on the ground, their glint. */
public class ItemModulesTest {

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world");
    }

    @Test
    public void itemCustomizerDrawsTheHandWithItsSizeAndTurn() {
        // Size 1.2 and Rotate Y 45 must show up as a 1.2 scale and a 45-degree turn about the Y
        // axis; the cancelled RenderHandEvent shows the module draws the hand itself.
        on(ItemCustomizerModule.class, "Size", 1.2, "Rotate Y", 45);
        TestGame.run("give diamond_sword", "slot 0");
        frame();
        assertEquals(asList("RenderHandEvent"), cancelled());
        assertTrue(transforms().toString(), transforms().containsAll(asList("rotate 45.00 0.00 1.00 0.00", "scale 1.20 1.20 1.20")));
    }

    @Test
    public void oldAnimationsSwingWhileBlockingWithTheAttackKeyHeld() {
        on(OldAnimationsModule.class);
        EntityPlayerSP p = TestGame.mc().field_71439_g;
        TestGame.run("give diamond_sword", "slot 0", "use", "mousedown 100 100");
        // p.field_82175_bq must stay true in each of eight frames while the sword is used and the
        // mouse is held.
        for (int i = 0; i < 8; i++) {
            frame();
            assertTrue("tick " + i, p.field_82175_bq);
        }
        assertEquals(asList("RenderHandEvent"), cancelled());
        TestGame.run("mouseup 100 100");
        // Seven ticks after the mouse is released it must be false.
        TestGame.ticks(7);
        assertFalse(p.field_82175_bq);
    }

    @Test
    public void itemPhysicsLaysDroppedItemsFlatAndGivesBackTheRenderer() {
        Module m = on(ItemPhysicsModule.class);
        TestGame.run("drop diamond 3");
        frame();
        // A 90-degree turn about X lays the item flat; after disabling no such rotation is
        // recorded.
        assertTrue(transforms().toString(), transforms().contains("rotate 90.00 1.00 0.00 0.00"));
        m.setEnabled(false);
        frame();
        assertFalse(transforms().contains("rotate 90.00 1.00 0.00 0.00"));
    }

    @Test
    public void enchantGlintTakesItsColourEachFrameAndResetsIt() {
        Module m = on(EnchantGlintModule.class);
        set(m, "Color", 0x00FF00);
        // 0x00FF00 comes back with full alpha as 0xFF00FF00.
        frame();
        assertEquals(0xFF00FF00, Hooks.glintItem);
        m.setEnabled(false);
        // Disabling puts back 0xFF8040CC and glintR 0.5.
        assertEquals(asList(0xFF8040CC, 0.5f), asList(Hooks.glintItem, Hooks.glintR));
    }
}
