/** Stand-in for FML 1.8.9's InputEvent: only the members this mod calls. The key or button is read from Keyboard / Mouse. */
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }

    public static class MouseInputEvent extends InputEvent {
    }
}
