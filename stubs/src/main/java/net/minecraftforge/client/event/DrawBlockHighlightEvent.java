/** Stand-in for Forge 1.8.9's DrawBlockHighlightEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DrawBlockHighlightEvent extends Event {
    public final MovingObjectPosition target;
    public final float partialTicks;

    public DrawBlockHighlightEvent(MovingObjectPosition target, float partialTicks) {
        this.target = target;
        this.partialTicks = partialTicks;
    }

    /** Cancelling skips the vanilla selection box. */
    @Override
    public boolean isCancelable() {
        return true;
    }
}
