/** Stand-in for Forge 1.8.9's RenderGameOverlayEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /** The HUD elements in the order the game draws them; ALL wraps the whole HUD. */
    public enum ElementType {
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR,
        EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
    }

    public final float partialTicks;
    public final ScaledResolution resolution;
    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type, float partialTicks, ScaledResolution resolution) {
        this.type = type;
        this.partialTicks = partialTicks;
        this.resolution = resolution;
    }

    /** Cancelling skips drawing this element. */
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type, float partialTicks, ScaledResolution resolution) {
            super(type, partialTicks, resolution);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, float partialTicks, ScaledResolution resolution) {
            super(type, partialTicks, resolution);
        }
    }
}
