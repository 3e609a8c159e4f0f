/*
 * Switches screen-effect modules through TestGame and checks the post-processing shader group the
 * entity renderer holds. The group is listed with the first value of each BlendFactor and
 * Saturation uniform its passes define. A further test covers the glass texture ClearGlassModule
 * adds to the resource manager.
 */
package com.gallanix.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallanix.TestGame;
import com.gallanix.module.impl.render.ClearGlassModule;
import com.gallanix.module.impl.render.ColorSaturationModule;
import com.gallanix.module.impl.render.MenuBlurModule;
import com.gallanix.module.impl.render.MotionBlurModule;
import com.gallanix.setting.NumberSetting;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.shader.Shader;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.client.shader.ShaderUniform;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.junit.After;
import org.junit.Test;

public class ScreenEffectsTest {

    @After
    public void tearDown() {
        TestGame.reset();
    }

    /** The loaded group's name and each uniform that is set, as "name=value" in pass order. */
    private static String effect() {
        // A tick runs first, so a module switched just before has applied its change; null means
        // no group is loaded.
        TestGame.ticks(1);
        ShaderGroup group = TestGame.mc().field_71460_t.func_147706_e();
        if (group == null) return null;
        List<String> set = new ArrayList<String>();
        // The pass list is private, so it is read by its field_148031_d name.
        List<Shader> shaders = ReflectionHelper.getPrivateValue(ShaderGroup.class, group, "field_148031_d");
        for (Shader s : shaders) {
            for (String name : new String[]{"BlendFactor", "Saturation"}) {
                ShaderUniform u = s.func_148043_c().func_147991_a(name);
                // Passes without the uniform give null and are skipped, so the result runs pass by
                // pass and, within a pass, lists BlendFactor before Saturation.
                if (u != null) set.add(name + "=" + u.getValues()[0]);
            }
        }
        return group.func_148022_b() + " " + set;
    }

    @Test
    public void blurAndSaturationLoadTheirGroupWithTheirUniforms() {
        TestGame.reset();
        TestGame.run("world");
        MotionBlurModule blur = TestGame.module(MotionBlurModule.class);
        ColorSaturationModule sat = TestGame.module(ColorSaturationModule.class);
        ((NumberSetting) blur.getSetting("Strength")).setValue(50);
        ((NumberSetting) sat.getSetting("Saturation")).setValue(60);

        // Each module alone loads its own group, both together load combo_both, and with neither
        // on no group is left.
        blur.setEnabled(true);
        assertEquals("gallanix:shaders/post/motion_blur.json [BlendFactor=0.46]", effect());
        assertTrue(TestGame.printed().contains("[shader] gallanix:shaders/post/motion_blur.json"));
        sat.setEnabled(true);
        assertEquals("gallanix:shaders/post/combo_both.json [BlendFactor=0.46, Saturation=0.6]", effect());
        blur.setEnabled(false);
        assertEquals("gallanix:shaders/post/saturation.json [Saturation=0.6]", effect());
        sat.setEnabled(false);
        assertNull(effect());
    }

    @Test
    public void menuBlurBlursThePauseMenuWhileItIsOpen() {
        TestGame.reset();
        TestGame.run("world");
        TestGame.module(MenuBlurModule.class).setEnabled(true);
        // ESCAPE with a world and no screen open makes the host open GuiIngameMenu; the test
        // expects the second press to close it again.
        TestGame.run("key ESCAPE");
        assertEquals("minecraft:shaders/post/blur.json []", effect());
        TestGame.run("key ESCAPE");
        assertNull(effect());
    }

    @Test
    public void clearGlassServesGlassOnlyWhileOn() throws Exception {
        TestGame.reset();
        IResourceManager resources = TestGame.mc().func_110442_L();
        ResourceLocation glass = new ResourceLocation("textures/blocks/glass.png");
        TestGame.module(ClearGlassModule.class).setEnabled(true);
        InputStream in = resources.func_110536_a(glass).func_110527_b();
        BufferedImage img = ImageIO.read(in);
        in.close();
        // Shifting with >>> 24 leaves the alpha byte as 0-255: the centre pixel must be fully
        // clear, the edge pixel at 200.
        assertEquals("clear fill", 0, img.getRGB(8, 8) >>> 24);
        assertEquals("border", 200, img.getRGB(0, 8) >>> 24);
        assertTrue(resources.func_110536_a(new ResourceLocation("textures/blocks/glass_red.png")) != null);

        TestGame.module(ClearGlassModule.class).setEnabled(false);
        // With the module off, nothing in this setup serves glass.png, so the lookup must throw.
        try {
            resources.func_110536_a(glass);
            fail("the pack still serves glass");
        } catch (FileNotFoundException expected) {
            // the game's own glass would be next
        }
    }
}
