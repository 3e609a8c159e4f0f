package com.gallanix.util;

import java.util.ArrayDeque;

/**
 * Counts mouse presses per button over the last second. Each press is stored as a timestamp;
 * the counts are the stamps younger than one second at the moment they are read. The methods
 * are synchronized because the presses and the reads need not come from the same thread.
 */
public class CpsCounter {

    private static final long WINDOW_MS = 1000L;

    private static final ArrayDeque<Long> left = new ArrayDeque<>();
    private static final ArrayDeque<Long> right = new ArrayDeque<>();

    /** @param button LWJGL mouse button: 0 left, 1 right; any other button is ignored. */
    public static synchronized void onClick(int button) {
        ArrayDeque<Long> q = queue(button);
        if (q == null) return;
        long now = now();
        q.addLast(now);
        // Dropped here too, so a module that never reads the count can't let the deque grow.
        expire(q, now);
    }

    public static synchronized int getLeft() {
        expire(left, now());
        return left.size();
    }

    public static synchronized int getRight() {
        expire(right, now());
        return right.size();
    }

    private static ArrayDeque<Long> queue(int button) {
        if (button == 0) return left;
        if (button == 1) return right;
        return null;
    }

    private static void expire(ArrayDeque<Long> q, long now) {
        // Stamps are added in time order, so the expired ones are all at the front.
        while (!q.isEmpty() && now - q.peekFirst() >= WINDOW_MS) q.removeFirst();
    }

    private static long now() {
        // nanoTime rather than the wall clock, so a system clock change can't freeze or flush
        // the counts.
        return System.nanoTime() / 1000000L;
    }
}
