/** Stand-in for Minecraft 1.8.9's IMetadataSerializer: the mod only names the type. */
package net.minecraft.client.resources.data;

public class IMetadataSerializer {
}
