/*
 * Cancels the overlay pre event only for the HELMET element type, skipping that overlay layer
 * while leaving all other overlay elements untouched.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class NoPumpkinModule extends Module {

    public NoPumpkinModule() {
        super("No Pumpkin", "Hides the pumpkin overlay on your screen", Category.RENDER, 0);
    }

    @Override
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        if (event.type == RenderGameOverlayEvent.ElementType.HELMET) {
            event.setCanceled(true);
        }
    }
}
