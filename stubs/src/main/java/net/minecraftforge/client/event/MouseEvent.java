/** Stand-in for Forge 1.8.9's MouseEvent: one raw mouse event, as LWJGL's Mouse reports it (button -1 when none). */
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
    public final int x;
    public final int y;
    public final int dx;
    public final int dy;
    public final int dwheel;
    public final int button;
    public final boolean buttonstate;

    public MouseEvent(int x, int y, int dx, int dy, int dwheel, int button, boolean buttonstate) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.dwheel = dwheel;
        this.button = button;
        this.buttonstate = buttonstate;
    }
}
