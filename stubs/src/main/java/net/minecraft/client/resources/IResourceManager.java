package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.8.9's IResourceManager: only the members this mod calls. */
public interface IResourceManager {
    /** getResource: throws FileNotFoundException when no pack has it. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
