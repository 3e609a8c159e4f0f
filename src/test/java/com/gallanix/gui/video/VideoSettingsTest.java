/*
 * Tests the mod's video settings screen, reached from the main menu's Options. Page buttons toggle
 * the module or setting they name, All ON and All OFF set every switch on a page, and a game
 * option button changes the game's own setting. Done goes back to the main page and writes the
 * config, which is then checked as text.
 */
package com.gallanix.gui.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.render.NoFogModule;
import com.gallanix.module.impl.render.VideoSettingsModule;
import com.gallanix.setting.BooleanSetting;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.settings.GameSettings;

import org.junit.Before;
import org.junit.Test;

/** Main menu > Options > "Video Settings..." opens the mod's paged screen in place of the game's. */
public class VideoSettingsTest {
    /**
     * Set when the object is built, which boots the game through TestGame.mc(); JUnit builds a new
     * instance for each test.
     */
    private final GameSettings options = TestGame.mc().field_71474_y;

    @Before
    public void openVideoSettings() throws Exception {
        Ui.install();
        TestGame.reset();
        Ui.click("Options");
        Ui.click("Video Settings...");
        assertTrue(Ui.screen() instanceof VideoSettingsScreen);
    }

    /**
     * Reads a file under the game directory as UTF-8 text.
     */
    private static String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(TestGame.dir(), name).toPath()), "UTF-8");
    }

    @Test
    public void pageButtonsToggleWhatTheyNameAndDoneSavesTheConfig() throws Exception {
        Ui.click("Details...");
        // "Fog: ON" means fog is shown, so clicking it enables the NoFog module. The Sky button
        // instead turns a setting off.
        Ui.click("Fog: ON");
        assertTrue(TestGame.module(NoFogModule.class).isEnabled());
        Ui.click("Sky: ON");
        assertFalse(VideoSettingsModule.get().sky.getValue());
        Ui.click("Done");
        Ui.at("Details...");   // back on the main page
        // Whitespace is removed, so the check does not depend on JSON indentation. It expects
        // "enabled" to be NoFog's first key.
        assertTrue(file("GallaNix/config.json").replaceAll("\\s", "").contains("\"NoFog\":{\"enabled\":true"));
    }

    @Test
    public void allOffAndAllOnSetTheirPage() throws Exception {
        Ui.click("Animations...");
        Ui.click("All OFF");
        for (BooleanSetting s : VideoSettingsModule.get().animations) assertFalse(s.getName(), s.getValue());
        Ui.click("All ON");
        for (BooleanSetting s : VideoSettingsModule.get().animations) assertTrue(s.getName(), s.getValue());
    }

    @Test
    public void gameOptionButtonChangesTheOption() throws Exception {
        // The label reads Fancy before the click, so one click turns the game's graphics flag off.
        Ui.click("Graphics: Fancy");
        assertFalse(options.field_74347_j);
    }
}
