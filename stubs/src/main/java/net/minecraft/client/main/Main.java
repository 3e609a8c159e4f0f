/**
 * Stand-in for Minecraft 1.8.9's Main, run by the launcher inside its class loader: the game, the @Mod
 * init of the jars in <gameDir>/mods, the main menu, then the loop at 20 turns a second. Standard input
 * gives the input lines; `tick N` holds the following lines back for N turns. The game stops on the
 * quit line, the Quit button or the end of the input.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Main {
    /** Put into the input queue when standard input ends. */
    private static final String EOF = new String("EOF");

    public static void main(String[] args) throws Exception {
        File gameDir = new File(args[1]);
        Minecraft mc = new Minecraft(gameDir, args[3]);
        for (Class<?> cls : modClasses(new File(gameDir, "mods"))) {
            Object mod = cls.newInstance();
            for (Method m : cls.getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0] == FMLInitializationEvent.class) {
                    m.invoke(mod, new FMLInitializationEvent());
                }
            }
        }
        mc.func_147108_a(new GuiMainMenu());

        final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (IOException ignored) {
            }
            input.add(EOF);
        }, "Input");
        reader.setDaemon(true);
        reader.start();

        int wait = 0;
        while (mc.running) {
            long start = System.currentTimeMillis();
            for (String line; wait == 0 && mc.running && (line = input.poll()) != null; ) {
                if (line == EOF) mc.func_71400_g();
                else if (line.trim().matches("(?i)tick(\\s+\\d+)?")) wait = ticks(line);
                else try {
                    Commands.run(line);
                } catch (RuntimeException e) {
                    System.out.println("[input] " + e.getMessage());
                }
            }
            if (!mc.running) break;
            mc.runTick();
            mc.renderFrame(1f);
            if (wait > 0) wait--;
            long left = 50 - (System.currentTimeMillis() - start);
            if (left > 0) Thread.sleep(left);
        }
    }

    /** N of a `tick [N]` line, 1 when left out. */
    private static int ticks(String line) {
        String[] a = line.trim().split("\\s+");
        return a.length > 1 ? Integer.parseInt(a[1]) : 1;
    }

    /** The classes annotated with @Mod in the jars, found by reading their class files. */
    private static List<Class<?>> modClasses(File mods) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<Class<?>>();
        File[] jars = mods.listFiles((d, n) -> n.endsWith(".jar"));
        if (jars == null) return found;
        for (File jar : jars) {
            try (JarFile file = new JarFile(jar)) {
                for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (!entry.getName().endsWith(".class")) continue;
                    try (InputStream in = file.getInputStream(entry)) {
                        String name = modClassName(new ClassReader(in));
                        if (name != null) found.add(Class.forName(name, false, Main.class.getClassLoader()));
                    }
                }
            }
        }
        return found;
    }

    private static String modClassName(ClassReader reader) {
        final boolean[] mod = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM5) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mod[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return mod[0] ? reader.getClassName().replace('/', '.') : null;
    }
}
