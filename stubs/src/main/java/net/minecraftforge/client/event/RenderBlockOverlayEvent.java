/** Stand-in for Forge 1.8.9's RenderBlockOverlayEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderBlockOverlayEvent extends Event {
    public enum OverlayType {
        FIRE, BLOCK, WATER
    }

    public final OverlayType overlayType;

    public RenderBlockOverlayEvent(OverlayType overlayType) {
        this.overlayType = overlayType;
    }

    /** Cancelling skips drawing the overlay over the view. */
    @Override
    public boolean isCancelable() {
        return true;
    }
}
