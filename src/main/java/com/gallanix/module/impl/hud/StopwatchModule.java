/*
 * Runs a stopwatch controlled by two configurable keys, polled in onUpdate with edge detection.
 * Elapsed time is stored plus the current run, and getValue formats it as minutes, seconds and
 * tenths.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;
import com.gallanix.setting.KeybindSetting;

import org.lwjgl.input.Keyboard;

public class StopwatchModule extends HudModule {

    private final KeybindSetting startKey = new KeybindSetting("Start/Stop Key", "Starts or stops the stopwatch", Keyboard.KEY_J);
    private final KeybindSetting resetKey = new KeybindSetting("Reset Key", "Resets the stopwatch", Keyboard.KEY_K);

    /**
     * stored holds the milliseconds from finished runs; startedAt marks the start of the current
     * run and counts only while running.
     */
    private long startedAt = 0, stored = 0;
    private boolean running = false;
    /**
     * Key states from the previous update, used so that each press acts once.
     */
    private boolean startDown = false, resetDown = false;

    public StopwatchModule() {
        super("Stopwatch", "A stopwatch (J = start/stop, K = reset)", 530, 172);
        addSetting(startKey, resetKey);
    }

    @Override
    protected String getLabel() {
        return "Timer";
    }

    @Override
    protected String getValue() {
        // 83456 ms formats as "01:23.4"; minutes never wrap.
        long ms = stored + (running ? System.currentTimeMillis() - startedAt : 0);
        long min = ms / 60000, sec = ms / 1000 % 60, tenth = ms / 100 % 10;
        return String.format("%02d:%02d.%d", min, sec, tenth);
    }

    @Override
    public void onUpdate() {
        boolean noScreen = mc.field_71462_r == null;
        // Keys are read only with no screen open and a positive key code, so a code of 0 or below
        // disables that key.
        boolean startPressed = noScreen && startKey.getKey() > 0 && Keyboard.isKeyDown(startKey.getKey());
        boolean resetPressed = noScreen && resetKey.getKey() > 0 && Keyboard.isKeyDown(resetKey.getKey());

        // Acts only on the press edge, so holding the key toggles once; stopping adds the current
        // run to stored.
        if (startPressed && !startDown) {
            if (running) {
                stored += System.currentTimeMillis() - startedAt;
                running = false;
            } else {
                startedAt = System.currentTimeMillis();
                running = true;
            }
        }
        if (resetPressed && !resetDown) {
            // Reset keeps the running state: a running watch restarts from now, and a stopped one
            // shows 00:00.0.
            stored = 0;
            startedAt = System.currentTimeMillis();
        }

        startDown = startPressed;
        resetDown = resetPressed;
    }
}
