/** Stand-in for Forge 1.8.9's EntityViewRenderEvent: only the members this mod calls. entity is the camera entity, block the one at the eye. */
package net.minecraftforge.client.event;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event {
    public final Entity entity;
    public final Block block;

    public EntityViewRenderEvent(Entity entity, Block block) {
        this.entity = entity;
        this.block = block;
    }

    /** Fired after the game has set up its fog; listeners may change the fog state. */
    public static class RenderFogEvent extends EntityViewRenderEvent {
        public final float farPlaneDistance;

        public RenderFogEvent(Entity entity, Block block, float farPlaneDistance) {
            super(entity, block);
            this.farPlaneDistance = farPlaneDistance;
        }
    }

    public static class FogColors extends EntityViewRenderEvent {
        public float red;
        public float green;
        public float blue;

        public FogColors(Entity entity, Block block, float red, float green, float blue) {
            super(entity, block);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }

    /** The game applies roll, pitch and yaw (in that order) after the event. */
    public static class CameraSetup extends EntityViewRenderEvent {
        public float yaw;
        public float pitch;
        public float roll;

        public CameraSetup(Entity entity, Block block, float yaw, float pitch, float roll) {
            super(entity, block);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }
    }
}
