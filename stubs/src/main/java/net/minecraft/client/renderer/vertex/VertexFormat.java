/** Stand-in for Minecraft 1.8.9's VertexFormat: only the members this mod calls. */
package net.minecraft.client.renderer.vertex;

/** The layout of one vertex, known here only by name. */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
