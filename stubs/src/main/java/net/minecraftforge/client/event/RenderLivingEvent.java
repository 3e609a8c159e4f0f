/** Stand-in for Forge 1.8.9's RenderLivingEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event {
    public final EntityLivingBase entity;
    public final RendererLivingEntity<?> renderer;
    public final double x;
    public final double y;
    public final double z;

    public RenderLivingEvent(EntityLivingBase entity, RendererLivingEntity<?> renderer, double x, double y, double z) {
        this.entity = entity;
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The name tag and other "specials" drawn above an entity. */
    public static class Specials extends RenderLivingEvent {
        public Specials(EntityLivingBase entity, RendererLivingEntity<?> renderer, double x, double y, double z) {
            super(entity, renderer, x, y, z);
        }

        /** Cancelling skips the name tag. */
        public static class Pre extends Specials {
            public Pre(EntityLivingBase entity, RendererLivingEntity<?> renderer, double x, double y, double z) {
                super(entity, renderer, x, y, z);
            }

            @Override
            public boolean isCancelable() {
                return true;
            }
        }

        public static class Post extends Specials {
            public Post(EntityLivingBase entity, RendererLivingEntity<?> renderer, double x, double y, double z) {
                super(entity, renderer, x, y, z);
            }
        }
    }
}
