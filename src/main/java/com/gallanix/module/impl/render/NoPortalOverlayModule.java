/*
 * Cancels the overlay pre event when its element type is PORTAL, so only that layer is skipped and
 * every other overlay element still draws normally.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class NoPortalOverlayModule extends Module {

    public NoPortalOverlayModule() {
        super("No Portal Overlay", "Hides the purple Nether portal overlay", Category.RENDER, 0);
    }

    @Override
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        if (event.type == RenderGameOverlayEvent.ElementType.PORTAL) {
            event.setCanceled(true);
        }
    }
}
