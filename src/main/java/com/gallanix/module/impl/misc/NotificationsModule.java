/*
 * Turns module state changes into pushes to NotificationManager, with an optional click sound. The
 * constructor stores the module in a static field that both static methods read, so they do
 * nothing until one has been built.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.util.NotificationManager;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class NotificationsModule extends Module {

    private static NotificationsModule instance;

    private final BooleanSetting toggles = new BooleanSetting(
        "Module Toggles", "Show a toast when a module turns on / off", true);
    private final BooleanSetting sound = new BooleanSetting(
        "Sound", "Play a soft click", false);

    public NotificationsModule() {
        super("Notifications", "Small pop-ups for module changes", Category.MISC, 0);
        addSetting(toggles, sound);
        instance = this;
    }

    public static boolean isActive() { return instance != null && instance.isEnabled(); }

    public static void moduleToggled(Module m) {
        // Changes to this module itself are skipped, and nothing is shown while it is disabled or
        // its toggles setting is off.
        if (instance == null || m == instance || !instance.isEnabled()) return;
        if (!instance.toggles.getValue()) return;
        // The state is read at call time, so callers must call this after m has flipped. On picks
        // "Enabled", the first color and 1.4F; off picks the second color and 1.0F.
        boolean on = m.isEnabled();
        NotificationManager.push(m.getName(), on ? "Enabled" : "Disabled",
            on ? 0xFF22C55E : 0xFFEF4444, m);
        if (instance.sound.getValue() && instance.mc.func_147118_V() != null) {
            instance.mc.func_147118_V().func_147682_a(
                PositionedSoundRecord.func_147674_a(
                    new ResourceLocation("gui.button.press"), on ? 1.4F : 1.0F));
        }
    }
}
