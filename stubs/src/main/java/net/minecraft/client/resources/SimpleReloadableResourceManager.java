/**
 * Stand-in for Minecraft 1.8.9's SimpleReloadableResourceManager: the resource manager the game hands out.
 * A lookup asks the given packs from last to first (a later pack wins), then the class path at
 * {@code assets/<domain>/<path>}, which stands in for the game's and the mods' own assets.
 * The pack list is read on every lookup.
 */
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {
    private final List<IResourcePack> packs;

    public SimpleReloadableResourceManager(List<IResourcePack> packs) {
        this.packs = packs;
    }

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IResourcePack pack = packs.get(i);
            if (pack.func_110589_b(location)) return resource(pack.func_110590_a(location));
        }
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        InputStream in = context == null ? null : context.getResourceAsStream(path);
        if (in == null) in = SimpleReloadableResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return resource(in);
    }

    private static IResource resource(final InputStream in) {
        return new IResource() {
            @Override
            public InputStream func_110527_b() {
                return in;
            }
        };
    }
}
