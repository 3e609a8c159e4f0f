package net.minecraft.client.resources.data;

/** Stand-in for Minecraft 1.8.9's IMetadataSerializer: the mod only names the type. */
public class IMetadataSerializer {
}
