package com.gallanix.module.impl.hud;

import com.gallanix.TestGame;
import com.gallanix.hud.HudModule;

import java.lang.reflect.Field;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.opengl.GL11;

/** The HUD tests' start: a flat world with one HUD element on, and a look at what it keeps or draws. */
final class Hud {
    private Hud() {}

    /** A fresh world with only this element enabled, then the lines. */
    static <T extends HudModule> T on(Class<T> cls, String... lines) {
        TestGame.reset();
        // reset() empties the keyboard, but the game's bindings keep what they last heard: let go of them too.
        GameSettings gs = TestGame.mc().field_71474_y;
        for (KeyBinding k : new KeyBinding[] {gs.field_74351_w, gs.field_74370_x, gs.field_74368_y, gs.field_74366_z,
                gs.field_74314_A, gs.field_74311_E, gs.field_151444_V}) {
            KeyBinding.func_74510_a(k.func_151463_i(), false);
        }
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
