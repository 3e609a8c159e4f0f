/** Stand-in for Forge 1.8.9's RenderHandEvent: only the members this mod calls. */
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderHandEvent extends Event {
    public final float partialTicks;
    /** 2 for a normal frame; 0 and 1 for the two eyes of an anaglyph frame. */
    public final int renderPass;

    public RenderHandEvent(float partialTicks, int renderPass) {
        this.partialTicks = partialTicks;
        this.renderPass = renderPass;
    }

    /** Cancelling skips the vanilla hand pass. */
    @Override
    public boolean isCancelable() {
        return true;
    }
}
