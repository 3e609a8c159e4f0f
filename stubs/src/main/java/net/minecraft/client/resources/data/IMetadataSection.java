/** Stand-in for Minecraft 1.8.9's IMetadataSection: a marker type, as the mod only names it. */
package net.minecraft.client.resources.data;

public interface IMetadataSection {
}
