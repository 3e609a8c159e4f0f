/**
 * Stand-in for LaunchWrapper's Launch, the game's main class: builds the transforming class loader over
 * the launcher's class path and every jar in <gameDir>/mods, registers the transformers of the coremods
 * (a jar whose manifest names FMLCorePlugin), then starts the game's main inside that loader.
 * Arguments: --gameDir DIR (default run), --username NAME (default Player).
 */
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

public class Launch {
    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = args[++i];
            else if (args[i].equals("--username")) username = args[++i];
        }
        File mods = new File(gameDir, "mods");
        mods.mkdirs();
        File[] jars = mods.listFiles((d, n) -> n.endsWith(".jar"));
        List<URL> urls = new ArrayList<URL>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) urls.add(new File(entry).toURI().toURL());
        }
        for (File jar : jars) urls.add(jar.toURI().toURL());
        LaunchClassLoader loader = new LaunchClassLoader(urls.toArray(new URL[0]));
        Thread.currentThread().setContextClassLoader(loader);

        for (File jar : jars) {
            String plugin;
            try (JarFile file = new JarFile(jar)) {
                plugin = file.getManifest() == null ? null : file.getManifest().getMainAttributes().getValue("FMLCorePlugin");
            }
            if (plugin == null) continue;
            // The plugin and its interface live in the loader, so it is called by reflection.
            Object p = loader.loadClass(plugin).newInstance();
            String[] transformers = (String[]) p.getClass().getMethod("getASMTransformerClass").invoke(p);
            if (transformers != null) for (String t : transformers) loader.registerTransformer(t);
        }

        try {
            loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[]{"--gameDir", gameDir, "--username", username});
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
