/** Stand-in for Minecraft 1.8.9's ShaderUniform: only the members this mod calls. */
package net.minecraft.client.shader;

/** A named uniform and its current values. */
public class ShaderUniform {
    private final String name;
    private float[] values;

    public ShaderUniform(String name, float[] values) {
        this.name = name;
        this.values = values.clone();
    }

    /** set: the first value. */
    public void func_148090_a(float value) {
        if (values.length == 0) values = new float[1];
        values[0] = value;
    }

    /** getShaderName */
    public String func_148086_a() {
        return name;
    }

    /** Host: the current values. */
    public float[] getValues() {
        return values.clone();
    }

    /** Host: all values at once, as a pass in the group file gives them. */
    public void setValues(float[] newValues) {
        this.values = newValues.clone();
    }
}
