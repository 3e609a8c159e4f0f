/** Stand-in for Minecraft 1.8.9's Shader: only the members this mod calls. */
package net.minecraft.client.shader;

/** One pass of a shader group: a program reading one target and writing another. */
public class Shader {
    private final ShaderManager manager;
    /** The names of the targets read and written. */
    public final String inTarget;
    public final String outTarget;

    public Shader(String programName, String inTarget, String outTarget) {
        this.manager = new ShaderManager(programName);
        this.inTarget = inTarget;
        this.outTarget = outTarget;
    }

    /** getShaderManager */
    public ShaderManager func_148043_c() {
        return manager;
    }
}
