/** Stand-in for Minecraft 1.8.9's IResource: only the members this mod calls. */
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    /** getInputStream */
    InputStream func_110527_b();
}
