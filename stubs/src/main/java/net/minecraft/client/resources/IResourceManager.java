/** Stand-in for Minecraft 1.8.9's IResourceManager: only the members this mod calls. */
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** getResource: throws FileNotFoundException when no pack has it. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
