/*
 * Checks the movement modules by holding and releasing keys through TestGame and reading the
 * player's state after ticks or frames. The @Before reset and "world" command run before p is
 * read, so p is the player of that test's world. ToggleSprint and ToggleSneak are judged by
 * func_70051_ag() and func_70093_af(). SmoothSneak is judged by the translate calls recorded
 * during a frame.
 */
package com.gallanix.module.impl.movement;

import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.transforms;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.module.Module;

import net.minecraft.client.entity.EntityPlayerSP;

import org.junit.Before;
import org.junit.Test;

public class MovementModulesTest {
    private EntityPlayerSP p;

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world");
        p = TestGame.mc().field_71439_g;
    }

    @Test
    public void toggleSprintSprintsWhileMovingForward() {
        on(ToggleSprint.class);
        TestGame.run("hold W");
        TestGame.ticks(1);
        // One tick with W held is enough; releasing clears it on the next tick.
        assertTrue(p.func_70051_ag());
        TestGame.run("release W");
        TestGame.ticks(1);
        assertFalse(p.func_70051_ag());
    }

    @Test
    public void toggleSneakKeepsSneakingFromOnePressToTheNextAndStopsWhenDisabled() {
        Module m = on(ToggleSneakModule.class);
        TestGame.run("hold LSHIFT");
        TestGame.ticks(1);
        TestGame.run("release LSHIFT");
        // Two ticks after release sneaking still holds: the press latched it.
        TestGame.ticks(2);
        assertTrue(p.func_70093_af());
        TestGame.run("hold LSHIFT");
        TestGame.ticks(1);
        TestGame.run("release LSHIFT");
        TestGame.ticks(1);
        // A second press turns sneaking off.
        assertFalse(p.func_70093_af());
        TestGame.run("hold LSHIFT");
        TestGame.ticks(1);
        TestGame.run("release LSHIFT");
        TestGame.ticks(1);
        // Sneaking, turned on again by a third press, must stop when the module is disabled.
        m.setEnabled(false);
        TestGame.ticks(1);
        assertFalse(p.func_70093_af());
    }

    @Test
    public void smoothSneakEasesTheCameraDown() throws Exception {
        on(SmoothSneakModule.class);
        frame();
        TestGame.run("hold LSHIFT");
        frame();
        // Sneaking drops the eye 0.08; the camera first stays at standing height...
        assertTrue(transforms().toString(), transforms().contains("translate 0.00 -0.08 0.00"));
        // 400 ms of wall-clock time lets the easing finish before the next frame is drawn.
        Thread.sleep(400);
        frame();
        // ...then is 0.30 (Sneak Depth) below it: 0.22 under the sneaking eye.
        assertTrue(transforms().toString(), transforms().contains("translate 0.00 0.22 0.00"));
        // Releases the key so it is not left down.
        TestGame.run("release LSHIFT");
    }
}
