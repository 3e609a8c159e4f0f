package com.gallanix.module.impl;

import com.gallanix.TestGame;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.setting.Setting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/** Drives modules the way a player does and records what one turn of the loop showed. */
public final class Modules {
    private static final List<String> cancelled = new ArrayList<String>();
    private static final List<String> labels = new ArrayList<String>();
    private static List<String> transforms = new ArrayList<String>();
    private static float fov;
    private static Callable<?> probe;
    private static Object probed;
    private static boolean installed;

    private Modules() {}

    /** Forge events that ended cancelled (overlay elements by type), and what the world render saw. */
    public static class Recorder {
        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public void any(Event e) {
            if (!e.isCanceled()) return;
            cancelled.add(e instanceof RenderGameOverlayEvent ? ((RenderGameOverlayEvent) e).type.name()
                    : e.getClass().getSimpleName());
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void fov(FOVUpdateEvent e) {
            fov = e.newfov;
        }

        @SubscribeEvent
        public void world(RenderWorldLastEvent e) throws Exception {
            if (probe != null) probed = probe.call();
        }
    }

    private static void install() {
        if (installed) return;
        installed = true;
        MinecraftForge.EVENT_BUS.register(new Recorder());
        TestGame.mc().field_71466_p = new FontRenderer() {
            @Override
            public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
                labels.add(text);
                return super.func_175065_a(text, x, y, color, dropShadow);
            }
        };
    }

    /** Turns the module on with the given settings (name, value, name, value...). */
    public static <T extends Module> T on(Class<T> cls, Object... settings) {
        T m = TestGame.module(cls);
        for (int i = 0; i < settings.length; i += 2) set(m, (String) settings[i], settings[i + 1]);
        m.setEnabled(true);
        return m;
    }

    /** A key setting takes a key name, a colour setting an RGB int. */
    public static void set(Module m, String name, Object value) {
        Setting s = m.getSetting(name);
        if (s instanceof BooleanSetting) ((BooleanSetting) s).setValue((Boolean) value);
        else if (s instanceof NumberSetting) ((NumberSetting) s).setValue(((Number) value).doubleValue());
        else if (s instanceof ModeSetting) ((ModeSetting) s).setMode((String) value);
        else if (s instanceof ColorSetting) ((ColorSetting) s).setColor((Integer) value);
        else if (s instanceof KeybindSetting) ((KeybindSetting) s).setKey(Keyboard.getKeyIndex((String) value));
        else throw new IllegalArgumentException(name);
    }

    /** Holds the key through one tick, then lets it go for one. */
    public static void press(String key) {
        TestGame.run("hold " + key);
        TestGame.ticks(1);
        TestGame.run("release " + key);
        TestGame.ticks(1);
    }

    /** What was printed since the reset with this prefix, without it. */
    public static List<String> printed(String prefix) {
        List<String> out = new ArrayList<String>();
        for (String l : TestGame.printed()) if (l.startsWith(prefix)) out.add(l.substring(prefix.length()));
        return out;
    }

    /** One turn of the loop; returns the vertices it sent. */
    public static int frame() {
        install();
        cancelled.clear();
        labels.clear();
        GL11.vertices = 0;
        GlStateManager.transforms = new ArrayList<String>();
        try {
            TestGame.ticks(1);
        } finally {
            transforms = GlStateManager.transforms;
            GlStateManager.transforms = null;
        }
        return GL11.vertices;
    }

    /** The translate, rotate and scale calls of the last frame(). */
    public static List<String> transforms() {
        return transforms;
    }

    /** The events the last frame() ended cancelled. */
    public static List<String> cancelled() {
        return new ArrayList<String>(cancelled);
    }

    /** The field of view the last frame() was left with by the FOV listeners. */
    public static float fov() {
        return fov;
    }

    /** The text the last frame() drew with the game's font (world labels). */
    public static List<String> labels() {
        return new ArrayList<String>(labels);
    }

    /** One turn of the loop, returning what the probe read while the world was drawn. */
    @SuppressWarnings("unchecked")
    public static <T> T midFrame(Callable<T> read) {
        probe = read;
        probed = null;
        try {
            frame();
            return (T) probed;
        } finally {
            probe = null;
        }
    }
}
