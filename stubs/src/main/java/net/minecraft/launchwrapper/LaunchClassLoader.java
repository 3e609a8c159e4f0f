/**
 * Stand-in for LaunchWrapper's LaunchClassLoader: loads the game and mod classes itself from its URLs,
 * passing each class's bytes through the registered transformers; the excluded packages (the JDK, ASM,
 * Guava/Gson, LaunchWrapper itself, the test libraries) come from the parent loader.
 */
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
    private static final String[] EXCLUDED = {
        "java.", "javax.", "sun.", "com.sun.", "jdk.", "org.objectweb.asm.", "com.google.",
        "net.minecraft.launchwrapper.", "org.junit.", "junit.", "org.hamcrest."
    };

    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

    public LaunchClassLoader(URL[] sources) {
        this(sources, LaunchClassLoader.class.getClassLoader());
    }

    public LaunchClassLoader(URL[] sources, ClassLoader parent) {
        super(sources, parent);
    }

    @Override
    public void addURL(URL url) {
        super.addURL(url);
    }

    /** Loads the transformer class through this loader, creates it and applies it to every class defined after. */
    public void registerTransformer(String className) {
        try {
            transformers.add((IClassTransformer) loadClass(className).newInstance());
        } catch (Exception e) {
            throw new RuntimeException("Could not register transformer " + className, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : EXCLUDED) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes;
        try {
            bytes = classBytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        for (IClassTransformer t : new ArrayList<IClassTransformer>(transformers)) {
            bytes = t.transform(name, name, bytes);
        }
        if (bytes == null) throw new ClassNotFoundException(name);
        int dot = name.lastIndexOf('.');
        if (dot > 0 && getPackage(name.substring(0, dot)) == null) {
            definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The class file from this loader's own URLs, or null when none holds it. */
    private byte[] classBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) return null;
        InputStream in = url.openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
