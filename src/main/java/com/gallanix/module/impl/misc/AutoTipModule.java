/*
 * While the current server's address contains "hypixel", sends "/tip all" one minute after
 * arriving and every 15 minutes after that. Leaving the server or losing the player resets the
 * schedule.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import org.lwjgl.input.Keyboard;

/** Tips everyone on the Hypixel network who has an active booster, every
 * 15 minutes. */
public class AutoTipModule extends Module {

    private long next = 0L;

    public AutoTipModule() {
        super("Auto Tip", "Tips all boosters every 15 minutes (Hypixel)", Category.MISC, Keyboard.KEY_NONE);
    }

    private boolean onHypixel() {
        // Case-insensitive substring match; with no current server data this is false.
        return mc.func_147104_D() != null
                && mc.func_147104_D().field_78845_b.toLowerCase().contains("hypixel");
    }

    @Override
    public void onUpdate() {
        // Resetting next to 0 restarts the 60-second grace period on the next join.
        if (mc.field_71439_g == null || !onHypixel()) { next = 0L; return; }
        long now = System.currentTimeMillis();
        if (next == 0L) next = now + 60_000;     // grace period after joining
        if (now >= next) {
            // 15*60*1000 = 900000 ms; the L keeps the arithmetic in long.
            next = now + 15 * 60 * 1000L;
            mc.field_71439_g.func_71165_d("/tip all");
        }
    }
}
