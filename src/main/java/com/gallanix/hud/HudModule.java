package com.gallanix.hud;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.renderer.GlStateManager;

/**
 * Base for HUD elements drawn at their own screen position. Each element knows its bounding
 * box, and the default layout draws a label and a value in a single box.
 *
 * <p>Subclasses override {@link #getLabel()} and {@link #getValue()}. The scale, color,
 * background and shadow settings are inherited from this class.
 */
public class HudModule extends Module {

    /** Padding around the label/value glass when no scale is applied. */
    private static final float PAD = 5f;

    protected final NumberSetting scale = new NumberSetting(
        "Scale", "Size of this element", 1.0, 0.5, 2.0, 0.1);
    protected final ColorSetting  color = new ColorSetting(
        "Color", "Main color", 0x3B82F6);
    protected final BooleanSetting background = new BooleanSetting(
        "Background", "Glass background box", true);
    protected final BooleanSetting shadow = new BooleanSetting(
        "Shadow", "Text shadow", false);

    private float x, y;

    public HudModule(String name, String description, float defaultX, float defaultY) {
        super(name, description, Category.HUD, 0);
        this.x = defaultX;
        this.y = defaultY;
        addSetting(scale, color, background, shadow);
    }

    /** Label shown on the left of the single-box default layout. */
    protected String getLabel() { return ""; }

    /** Value shown on the right of the single-box default layout. */
    protected String getValue() { return ""; }

    public float getX() { return x; }
    public float getY() { return y; }
    public void  setX(float v) { x = v; }
    public void  setY(float v) { y = v; }

    public NumberSetting getScaleSetting() { return scale; }

    /** Rounded translucent glass background with a faint outline. */
    protected static void glass(float x, float y, float w, float h) {
        RenderUtil.roundedRect(x, y, w, h, 3, 0x8010182A);
        RenderUtil.roundedOutline(x, y, w, h, 3, 1, 0x30FFFFFF);
    }

    private float baseWidth(CFont f) {
        // The trailing space must match the label drawn in onRender, or the box width and the
        // value's x position disagree. An empty label and value still give 10 plus the width of
        // one space.
        return PAD * 2 + f.getWidth(getLabel() + " ") + f.getWidth(getValue());
    }

    private float baseHeight(CFont f) {
        return f.getHeight() + PAD * 2 - 2;
    }

    /** Scaled bounding box of this element. */
    public float getWidth()  { return baseWidth(Fonts.regular(9))  * scale.getFloat(); }
    public float getHeight() { return baseHeight(Fonts.regular(9)) * scale.getFloat(); }

    @Override
    public void onRender() {
        if (mc.field_71474_y.field_74330_P) {
            return; // All overlays are suppressed while the debug screen (F3) is open.
        }
        CFont f = Fonts.regular(9);
        float s = scale.getFloat();
        float w = baseWidth(f);
        float h = baseHeight(f);

        // Drawing from here to the matching call at the end happens in this element's local space.
        // The early return above comes before this call, so the two always stay paired.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 0);
        // Scaling comes after the translate, so x and y stay in unscaled screen units and the box
        // grows from its top-left corner. Everything below is drawn at base size, which is why
        // getWidth and getHeight multiply by scale.
        GlStateManager.func_179152_a(s, s, 1.0f);

        if (background.getValue()) glass(0, 0, w, h);

        // Centers the text vertically. h is the font height plus 8, so ty is always 4, whatever
        // the font height.
        float ty = (h - f.getHeight()) / 2f;
        String label = getLabel() + " ";
        f.drawString(label, PAD,                   ty, 0xFFB4BCC8, shadow.getValue());
        f.drawString(getValue(), PAD + f.getWidth(label), ty, color.getColor(), shadow.getValue());

        GlStateManager.func_179121_F();
    }
}
