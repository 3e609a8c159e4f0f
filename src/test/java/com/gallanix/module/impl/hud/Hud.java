package com.gallanix.module.impl.hud;

import com.gallanix.TestGame;
import com.gallanix.hud.HudModule;

import java.lang.reflect.Field;

import org.lwjgl.opengl.GL11;

/** The HUD tests' start: a flat world with one HUD element on, and a look at what it keeps or draws. */
final class Hud {
    private Hud() {}

    /** A fresh world with only this element enabled, then the lines. */
    static <T extends HudModule> T on(Class<T> cls, String... lines) {
        TestGame.reset();
        TestGame.run("world");
        T m = TestGame.module(cls);
        m.setEnabled(true);
        TestGame.run(lines);
        return m;
    }

    /** A private field of the element, where it keeps what it draws. */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The vertices sent during one turn of the loop. */
    static int drawn() {
        int before = GL11.vertices;
        TestGame.ticks(1);
        return GL11.vertices - before;
    }
}
