/*
 * Draws the nametag of mc.field_71439_g through NametagRenderer.renderSelf after that player is
 * rendered. It skips this while PlayerPreview is rendering or while any screen other than chat is
 * open.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.social.NametagRenderer;
import com.gallanix.util.PlayerPreview;

import net.minecraft.client.gui.GuiChat;
import net.minecraftforge.client.event.RenderPlayerEvent;

public class SelfNametagModule extends Module {

    public SelfNametagModule() {
        super("Self Nametag", "See your own nametag in F5", Category.RENDER, 0);
    }

    @Override
    public void onPlayerRendered(RenderPlayerEvent.Post event) {
        if (event.entityPlayer != mc.field_71439_g) return;
        // Without this check, the tag would also be drawn whenever PlayerPreview renders the
        // player.
        if (PlayerPreview.isRendering()) return;
        if (mc.field_71462_r != null && !(mc.field_71462_r instanceof GuiChat)) return;
        NametagRenderer.renderSelf(mc.field_71439_g, event.x, event.y, event.z);
    }
}
