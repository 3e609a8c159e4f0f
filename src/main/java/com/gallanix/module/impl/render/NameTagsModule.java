/*
 * Replaces the standard nametag of every other player with one drawn by
 * NametagRenderer.renderCustom, using the background opacity, shadow and size settings. Non-player
 * entities and mc.field_71439_g keep their normal tag.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.social.NametagRenderer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;

public class NameTagsModule extends Module {

    private final NumberSetting background = new NumberSetting(
            "Background", "Background opacity (%)", 25.0, 0.0, 100.0, 5.0);

    private final BooleanSetting shadow = new BooleanSetting(
            "Text Shadow", "Shadow behind the name", true);

    private final NumberSetting size = new NumberSetting(
            "Size", "Size of the nametags", 1.0, 0.5, 2.0, 0.1);

    public NameTagsModule() {
        super("Name Tags", "Change how player nametags look", Category.RENDER, 0);
        addSetting(background, shadow, size);
    }

    @Override
    public void onNametagPre(RenderLivingEvent.Specials.Pre event) {
        if (!(event.entity instanceof EntityPlayer) || event.entity == mc.field_71439_g) return;
        // Cancelling the pre event stops the default tag, so only the custom one is drawn.
        event.setCanceled(true);
        // Converts the percent to a 0..255 alpha: the default 25% gives (int) 63.75 = 63.
        int alpha = (int) (background.getValue() / 100.0 * 255);
        NametagRenderer.renderCustom((EntityPlayer) event.entity, event.x, event.y, event.z,
                alpha, shadow.getValue(), size.getFloat());
    }
}
