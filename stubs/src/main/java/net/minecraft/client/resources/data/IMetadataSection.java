package net.minecraft.client.resources.data;

/** Stand-in for Minecraft 1.8.9's IMetadataSection: a marker type, as the mod only names it. */
public interface IMetadataSection {
}
