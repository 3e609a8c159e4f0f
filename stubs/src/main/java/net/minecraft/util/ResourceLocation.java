/** Stand-in for Minecraft 1.8.9's ResourceLocation: only the members this mod calls. */
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
    private final String domain;
    private final String path;

    /** "domain:path", or a bare path in the "minecraft" domain. */
    public ResourceLocation(String location) {
        this(domainOf(location), pathOf(location));
    }

    public ResourceLocation(String domain, String path) {
        this.domain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase(Locale.ROOT);
        // Minecraft rejects a null path with a NullPointerException, but this stub stores it, so
        // equals and hashCode would throw later.
        this.path = path;
    }

    private static String domainOf(String s) {
        int i = s.indexOf(':');
        return i >= 0 ? s.substring(0, i) : "minecraft";
    }

    private static String pathOf(String s) {
        int i = s.indexOf(':');
        return i >= 0 ? s.substring(i + 1) : s;
    }

    /** getResourcePath */
    public String func_110623_a() { return path; }

    /** getResourceDomain */
    public String func_110624_b() { return domain; }

    @Override
    public String toString() { return domain + ":" + path; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return domain.equals(r.domain) && path.equals(r.path);
    }

    @Override
    public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
}
