/** Stand-in for Minecraft 1.8.9's DefaultVertexFormats: only the members this mod calls. */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION_COLOR */
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
}
