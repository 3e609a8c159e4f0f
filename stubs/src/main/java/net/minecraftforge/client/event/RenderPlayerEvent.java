/** Stand-in for Forge 1.8.9's RenderPlayerEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's RenderPlayerEvent extends PlayerEvent, so listeners for PlayerEvent or EntityEvent
 * receive it there; this stub extends Event directly, so they never do.
 */
public class RenderPlayerEvent extends Event {
    public final EntityPlayer entityPlayer;
    public final RenderPlayer renderer;
    public final float partialRenderTick;
    public final double x;
    public final double y;
    public final double z;

    public RenderPlayerEvent(EntityPlayer entityPlayer, RenderPlayer renderer, float partialRenderTick, double x, double y, double z) {
        this.entityPlayer = entityPlayer;
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Cancelling skips the renderer's draw of this player. */
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer entityPlayer, RenderPlayer renderer, float partialRenderTick, double x, double y, double z) {
            super(entityPlayer, renderer, partialRenderTick, x, y, z);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(EntityPlayer entityPlayer, RenderPlayer renderer, float partialRenderTick, double x, double y, double z) {
            super(entityPlayer, renderer, partialRenderTick, x, y, z);
        }
    }
}
