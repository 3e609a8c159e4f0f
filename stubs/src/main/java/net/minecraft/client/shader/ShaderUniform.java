/** Stand-in for Minecraft 1.8.9's ShaderUniform: only the members this mod calls. */
package net.minecraft.client.shader;

/** A uniform's current values. */
public class ShaderUniform {
    private float[] values;

    public ShaderUniform(float[] values) {
        this.values = values.clone();
    }

    /** set: the first value. */
    public void func_148090_a(float value) {
        if (values.length == 0) values = new float[1];
        values[0] = value;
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
