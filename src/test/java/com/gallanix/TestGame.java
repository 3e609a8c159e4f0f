package com.gallanix;

import com.gallanix.core.ClientCore;
import com.gallanix.module.Module;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Commands;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The started game for tests, booted once per test JVM: the stand-in Minecraft in a temporary game
 * directory, the mod's @Mod init, the main menu, and the first tick (which loads the config). Tests
 * drive it with the started game's input lines and its loop.
 */
public final class TestGame {
    private static Minecraft mc;
    private static File dir;
    private static final List<String> printed = new ArrayList<String>();

    private TestGame() {}

    public static synchronized Minecraft mc() {
        if (mc == null) {
            captureOutput();
            mc = new Minecraft(dir(), "Player");
            new GallaNix().init(new FMLInitializationEvent());
            mc.func_147108_a(null);
            ticks(1);
        }
        return mc;
    }

    /** The game directory; files put there before mc() are there when the game starts. */
    public static synchronized File dir() {
        if (dir == null) {
            try {
                dir = Files.createTempDirectory("gallanix-game").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return dir;
    }

    /** Applies input lines as typed on the started game's standard input. */
    public static void run(String... lines) {
        mc();
        for (String line : lines) Commands.run(line);
    }

    /** Runs n turns of the game loop: a tick, then a frame. */
    public static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            mc.runTick();
            mc.renderFrame(1f);
        }
    }

    public static <T extends Module> T module(Class<T> cls) {
        mc();
        return cls.cast(ClientCore.getInstance().getModuleManager().get(cls));
    }

    /** The lines printed since the last reset. */
    public static List<String> printed() {
        synchronized (printed) {
            return new ArrayList<String>(printed);
        }
    }

    /** Back to a known start: every module off, no world, the main menu, devices released. */
    public static void reset() {
        mc();
        for (Module m : ClientCore.getInstance().getModuleManager().getModules()) m.setEnabled(false);
        Keyboard.reset();
        Mouse.reset();
        KeyBinding.func_74506_a();
        if (mc.field_71441_e != null) Commands.run("leave");
        else mc.func_147108_a(null);
        synchronized (printed) {
            printed.clear();
        }
    }

    /** Keeps printing to the console and records each whole line. */
    private static void captureOutput() {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                console.write(b);
                if (b == '\n') {
                    synchronized (printed) {
                        printed.add(line.toString().replace("\r", ""));
                    }
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }, true));
    }
}
