/*
 * Runs the built mod the way a player would. It copies the jar into a new game directory's mods
 * folder and starts a separate JVM on the launcher class, with a classpath holding only the game
 * and its libraries. Commands go in through the child's standard input. Its combined output goes
 * to a log file, which is read once the process ends or is killed after a minute. The test then
 * looks for lines showing the modules loaded, the menu and panel opened, the class was patched and
 * the game quit, and checks that a config file was written.
 */
package com.gallanix.core;

import static org.junit.Assert.assertTrue;

import com.google.common.base.Joiner;
import com.google.gson.Gson;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;
import org.objectweb.asm.ClassReader;

/** The start as a user does it: the built jar in mods/, the launcher, input lines on its standard input. */
public class StartIT {

    /**
     * Gives the jar or class folder a class was loaded from, so the child classpath uses the same
     * copies as this JVM.
     */
    private static String home(Class<?> c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    @Test
    public void launcherLoadsTheJarAndRunsItsJobs() throws Exception {
        File dir = Files.createTempDirectory("gallanix-start").toFile();
        new File(dir, "mods").mkdirs();
        // Files.copy throws if the source is missing, so target/gallanix-1.0.jar must be built
        // before this test runs.
        Files.copy(new File("target/gallanix-1.0.jar").toPath(), new File(dir, "mods/gallanix-1.0.jar").toPath());
        // The stand-in game and its libraries only: the mod comes from mods/.
        String cp = Joiner.on(File.pathSeparator).join(home(Launch.class),
                home(Gson.class), home(Joiner.class), home(ClassReader.class));
        File log = new File(dir, "out.txt");
        Process game = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-cp", cp, Launch.class.getName(), "--gameDir", dir.getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        // Closing the writer flushes the lines and closes the child's standard input.
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write("world\nplayer Steve\nkey RSHIFT\ntick 3\nquit\n");
        }
        boolean stopped = game.waitFor(60, TimeUnit.SECONDS);
        if (!stopped) game.destroyForcibly();
        // The log is read before the stop is checked, so a timeout failure still shows what the
        // game printed.
        String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue("game did not stop:\n" + out, stopped);

        assertTrue(out, out.contains("[GallaNix] Loaded 112 module(s)."));
        assertTrue(out, out.contains("[screen] ComboMainMenu"));
        assertTrue(out, out.contains("[screen] ClickGui"));
        assertTrue(out, out.contains("[GallaNix ASM] patched net.minecraft.client.renderer.entity.RendererLivingEntity"));
        assertTrue(out, out.contains("[quit]"));
        assertTrue(new File(dir, "GallaNix/config.json").isFile());
    }
}
