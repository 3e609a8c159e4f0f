/** Stand-in for Minecraft 1.8.9's ShaderManager: only the members this mod calls. */
package net.minecraft.client.shader;

import java.util.LinkedHashMap;
import java.util.Map;

/** One shader program and its uniforms by name. */
public class ShaderManager {
    private final Map<String, ShaderUniform> uniforms = new LinkedHashMap<String, ShaderUniform>();

    /** getShaderUniform: null when the program has no uniform of that name. */
    public ShaderUniform func_147991_a(String name) {
        return uniforms.get(name);
    }

    /** Host: declares a uniform or gives an existing one new values. */
    public void setUniform(String name, float[] values) {
        ShaderUniform uniform = uniforms.get(name);
        if (uniform == null) uniforms.put(name, new ShaderUniform(values));
        else uniform.setValues(values);
    }
}
