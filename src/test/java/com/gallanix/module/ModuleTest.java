/*
 * Tests core module behaviour. A config written before start is applied. Toggle sounds from
 * Notifications are held back until loading ends. Enable and disable hooks run only on real state
 * changes. A key bound in a module's Keybind setting toggles that module in a world. start writes
 * the config before its first TestGame.mc(), so this class must be the one that boots the game in
 * its JVM.
 */
package com.gallanix.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.module.impl.misc.ChatTimestampsModule;
import com.gallanix.module.impl.misc.FpsBoostModule;
import com.gallanix.module.impl.misc.NotificationsModule;
import com.gallanix.module.impl.render.Fullbright;
import com.gallanix.setting.KeybindSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.settings.GameSettings;

import org.junit.BeforeClass;
import org.junit.Test;

public class ModuleTest {
    /**
     * Recorded right after boot, before any test's reset turns modules off.
     */
    private static boolean loadedEnabled;
    /**
     * Output printed during boot. reset clears the recorded lines, so this copy is the only record
     * of it.
     */
    private static String bootOutput;

    /** The game starts with a config that enables Notifications (with its sound) and a module loaded after it. */
    @BeforeClass
    public static void start() throws IOException {
        File cfg = new File(TestGame.dir(), "GallaNix/config.json");
        cfg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cfg)) {
            // Chat Timestamps comes after Notifications in the file, so loading it enables a
            // module while Notifications is already on with sound.
            out.write(("{\"modules\":{\"Notifications\":{\"enabled\":true,\"settings\":{\"Sound\":true}},"
                    + "\"Chat Timestamps\":{\"enabled\":true}}}").getBytes(StandardCharsets.UTF_8));
        }
        TestGame.mc();
        loadedEnabled = TestGame.module(ChatTimestampsModule.class).isEnabled();
        bootOutput = TestGame.printed().toString();
    }

    @Test
    public void togglesReachNotificationsOnlyOnceTheConfigIsReady() {
        assertTrue(loadedEnabled);
        assertFalse(bootOutput, bootOutput.contains("[sound]"));

        TestGame.reset();
        // reset turned Notifications off, so it is turned back on before the toggle that must
        // print the sound line.
        TestGame.module(NotificationsModule.class).setEnabled(true);
        TestGame.module(Fullbright.class).toggle();
        assertTrue(TestGame.printed().contains("[sound] gui.button.press 1.4"));
    }

    @Test
    public void hooksRunOncePerRealChange() {
        TestGame.reset();
        GameSettings gs = TestGame.mc().field_71474_y;
        // Sets a known start for the option FpsBoost changes: enabling sets it to 2, and disabling
        // puts back the value it found.
        gs.field_74362_aa = 0;
        FpsBoostModule boost = TestGame.module(FpsBoostModule.class);
        // Never enabled: disabling is no change, so no originals are written back.
        boost.setEnabled(false);
        assertEquals(0, gs.field_74362_aa);
        boost.setEnabled(true);
        assertEquals(2, gs.field_74362_aa);
        // Enabling again is no change: the boosted value is not taken as the original.
        boost.setEnabled(true);
        boost.setEnabled(false);
        assertEquals(0, gs.field_74362_aa);
    }

    @Test
    public void keyBoundInTheKeySettingTogglesTheModule() {
        TestGame.reset();
        Module fullbright = TestGame.module(Fullbright.class);
        ((KeybindSetting) fullbright.getSetting("Keybind")).setKey(org.lwjgl.input.Keyboard.KEY_G);
        TestGame.run("world", "key G");
        // A tick after each key lets the game handle the key before the check.
        TestGame.ticks(1);
        assertTrue(fullbright.isEnabled());
        TestGame.run("key G");
        TestGame.ticks(1);
        assertFalse(fullbright.isEnabled());
    }
}
