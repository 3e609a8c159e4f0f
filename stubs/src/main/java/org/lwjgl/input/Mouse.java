/** Stand-in for LWJGL 2's Mouse: the pointer position, the buttons, the wheel and the event queue. */
package org.lwjgl.input;

import java.util.ArrayDeque;

/**
 * The host is the device: moveTo / press / release / scroll queue an event and update the state,
 * next() takes the oldest event. Positions are framebuffer pixels with y counted from the bottom.
 */
public class Mouse {
    private static final class MouseEvent {
        final int x;
        final int y;
        final int button;
        final boolean state;
        final int dwheel;

        MouseEvent(int x, int y, int button, boolean state, int dwheel) {
            this.x = x;
            this.y = y;
            this.button = button;
            this.state = state;
            this.dwheel = dwheel;
        }
    }

    private static final ArrayDeque<MouseEvent> queue = new ArrayDeque<MouseEvent>();
    private static MouseEvent current = new MouseEvent(0, 0, -1, false, 0);
    private static int x;
    private static int y;
    private static int dx;
    private static int dy;

    private Mouse() {}

    public static synchronized int getX() { return x; }

    public static synchronized int getY() { return y; }

    /** Movement since the last call. */
    public static synchronized int getDX() {
        int d = dx;
        dx = 0;
        return d;
    }

    public static synchronized int getDY() {
        int d = dy;
        dy = 0;
        return d;
    }

    public static synchronized boolean next() {
        if (queue.isEmpty()) return false;
        current = queue.poll();
        return true;
    }

    public static synchronized int getEventX() { return current.x; }

    public static synchronized int getEventY() { return current.y; }

    /** -1 for a move or wheel event. */
    public static synchronized int getEventButton() { return current.button; }

    public static synchronized boolean getEventButtonState() { return current.state; }

    public static synchronized int getEventDWheel() { return current.dwheel; }

    /** Host: the pointer moves to (px, py), y from the bottom of the framebuffer. */
    public static synchronized void moveTo(int px, int py) {
        dx += px - x;
        dy += py - y;
        x = px;
        y = py;
        queue.add(new MouseEvent(x, y, -1, false, 0));
    }

    /** Host: a button (0 left, 1 right, 2 middle) goes down at the current position. */
    public static synchronized void press(int button) {
        queue.add(new MouseEvent(x, y, button, true, 0));
    }

    public static synchronized void release(int button) {
        queue.add(new MouseEvent(x, y, button, false, 0));
    }

    /** Host: the wheel turns; one notch is 120, positive away from the user. */
    public static synchronized void scroll(int amount) {
        queue.add(new MouseEvent(x, y, -1, false, amount));
    }

    /** Host: no movement and no pending events. */
    public static synchronized void reset() {
        queue.clear();
        dx = dy = 0;
        current = new MouseEvent(x, y, -1, false, 0);
    }
}
