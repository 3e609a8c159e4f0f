/** Stand-in for Minecraft 1.8.9's Shader: only the members this mod calls. */
package net.minecraft.client.shader;

/** One pass of a shader group: its program. */
public class Shader {
    private final ShaderManager manager = new ShaderManager();

    /** getShaderManager */
    public ShaderManager func_148043_c() {
        return manager;
    }
}
