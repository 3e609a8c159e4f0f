/** Stand-in for Minecraft 1.8.9's ShaderGroup: only the members this mod calls. */
package net.minecraft.client.shader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Charsets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * A post-processing group read from the game's JSON format: its "passes" ({"name", "uniforms":
 * [{"name", "values"}]}; nothing draws, so the targets are not read). Each pass's program takes the
 * uniforms its program file declares (shaders/program/<name>.json, when there is one), then the
 * values the pass gives.
 */
public class ShaderGroup {
    private final String shaderGroupName;
    /** listShaders */
    private final List<Shader> field_148031_d = new ArrayList<Shader>();

    public ShaderGroup(IResourceManager resourceManager, ResourceLocation location) throws IOException {
        this.shaderGroupName = location.toString();
        JsonObject json = read(resourceManager, location);
        if (json.has("passes")) {
            for (JsonElement element : json.getAsJsonArray("passes")) {
                JsonObject pass = element.getAsJsonObject();
                String program = pass.get("name").getAsString();
                Shader shader = new Shader();
                declareProgramUniforms(resourceManager, program, shader.func_148043_c());
                // Pass uniforms are added to the program even when its program file does not
                // declare them. The game instead rejects a pass uniform that its program lacks,
                // and the group then fails to load.
                setUniforms(pass, shader.func_148043_c());
                field_148031_d.add(shader);
            }
        }
    }

    private static void declareProgramUniforms(IResourceManager resourceManager, String program, ShaderManager manager)
            throws IOException {
        int colon = program.indexOf(':');
        ResourceLocation location = colon < 0
                ? new ResourceLocation("shaders/program/" + program + ".json")
                : new ResourceLocation(program.substring(0, colon), "shaders/program/" + program.substring(colon + 1) + ".json");
        JsonObject json;
        try {
            json = read(resourceManager, location);
        } catch (FileNotFoundException e) {
            // A missing program file is skipped here, so the pass keeps only its own uniforms. In
            // the game, a pass whose program cannot be read makes the whole group fail to load.
            return;
        }
        setUniforms(json, manager);
    }

    private static void setUniforms(JsonObject owner, ShaderManager manager) {
        if (!owner.has("uniforms")) return;
        for (JsonElement element : owner.getAsJsonArray("uniforms")) {
            JsonObject uniform = element.getAsJsonObject();
            JsonArray values = uniform.has("values") ? uniform.getAsJsonArray("values") : new JsonArray();
            float[] floats = new float[values.size()];
            for (int i = 0; i < floats.length; i++) floats[i] = values.get(i).getAsFloat();
            manager.setUniform(uniform.get("name").getAsString(), floats);
        }
    }

    private static JsonObject read(IResourceManager resourceManager, ResourceLocation location) throws IOException {
        InputStream in = resourceManager.func_110536_a(location).func_110527_b();
        try {
            JsonElement json = new JsonParser().parse(new InputStreamReader(in, Charsets.UTF_8));
            if (!json.isJsonObject()) throw new JsonSyntaxException(location + " is not a JSON object");
            return json.getAsJsonObject();
        } finally {
            in.close();
        }
    }

    /** getShaderGroupName: the location it was read from, "domain:path". */
    public String func_148022_b() {
        return shaderGroupName;
    }
}
