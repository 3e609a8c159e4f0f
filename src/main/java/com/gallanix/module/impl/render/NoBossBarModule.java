/*
 * Cancels the overlay pre event for the BOSSHEALTH element only, so that bar is skipped while
 * every other overlay element still draws.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class NoBossBarModule extends Module {

    public NoBossBarModule() {
        super("No Boss Bar", "Hides the boss bar at the top of the screen", Category.RENDER, 0);
    }

    @Override
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        if (event.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH) {
            event.setCanceled(true);
        }
    }
}
