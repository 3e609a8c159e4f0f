/*
 * Saves the config, reads the written JSON back from the game directory, and checks each module's
 * settings against it. For every setting, the value its toJson gives must equal the value found
 * under that setting's own name in the module's "settings" object. TestGame.mc() is called before
 * anything is saved or the module list is read.
 */
package com.gallanix.module.impl.hud;

import static org.junit.Assert.assertEquals;

import com.gallanix.TestGame;
import com.gallanix.config.ConfigManager;
import com.gallanix.core.ClientCore;
import com.gallanix.module.Module;
import com.gallanix.setting.Setting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ScoreboardConfigTest {

    /** The config keys settings by name: two settings of one module with one name would share a value. */
    @Test
    public void everySettingIsSavedUnderItsOwnName() throws Exception {
        TestGame.mc();
        ConfigManager.save();
        File file = new File(TestGame.dir(), "GallaNix/config.json");
        JsonObject mods = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("modules");
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) {
            // A module absent from the file leaves getAsJsonObject returning null, so this line
            // fails with a NullPointerException rather than with the assertion's message.
            JsonObject saved = mods.getAsJsonObject(m.getName()).getAsJsonObject("settings");
            for (Setting s : m.getSettings()) assertEquals(m.getName() + ": " + s.getName(), s.toJson(), saved.get(s.getName()));
        }
    }
}
