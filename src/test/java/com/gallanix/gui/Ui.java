package com.gallanix.gui;

import static org.junit.Assert.fail;

import com.gallanix.TestGame;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;

import java.awt.Font;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Finds where the open screen draws a control, as a user reads the screen: the text the mod's fonts
 * draw (recording fonts are swapped into Fonts' cache) or a game button's label, then clicks there.
 */
public final class Ui {
    /** Each text drawn since the last frame began: text, then {x, y, width, height}. */
    public static final List<String> texts = new ArrayList<String>();
    private static final List<float[]> boxes = new ArrayList<float[]>();

    private Ui() {}

    private static final class Recording extends CFont {
        Recording(Font font) {
            super(font);
        }

        @Override
        public float drawString(String text, float x, float y, int color) {
            synchronized (texts) {
                texts.add(text);
                boxes.add(new float[]{x, y, getWidth(text), getHeight()});
            }
            return super.drawString(text, x, y, color);
        }
    }

    /** Boots the game and swaps recording fonts (same family and sizes) into Fonts' cache. */
    @SuppressWarnings("unchecked")
    public static void install() throws Exception {
        TestGame.mc();
        Fonts.regular(8);
        if (Fonts.regular(9) instanceof Recording) return;
        String family = (String) field(Fonts.class, "family").get(null);
        Map<Integer, CFont> regular = (Map<Integer, CFont>) field(Fonts.class, "REGULAR").get(null);
        Map<Integer, CFont> bold = (Map<Integer, CFont>) field(Fonts.class, "BOLD").get(null);
        for (int size = 6; size <= 13; size++) {
            regular.put(size, new Recording(new Font(family, Font.PLAIN, size)));
            bold.put(size, new Recording(new Font(family, Font.BOLD, size)));
        }
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Lets about a second of frames pass, so opening animations finish. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            TestGame.ticks(1);
            Thread.sleep(40);
        }
    }

    /** Draws one frame and records its texts. */
    public static void frame() {
        synchronized (texts) {
            texts.clear();
            boxes.clear();
        }
        TestGame.ticks(1);
    }

    public static GuiScreen screen() {
        return TestGame.mc().field_71462_r;
    }

    /** {x, y, width, height} of the first text drawn in a new frame, else of the game button so labelled. */
    @SuppressWarnings("unchecked")
    public static float[] at(String text) throws Exception {
        frame();
        synchronized (texts) {
            int i = texts.indexOf(text);
            if (i >= 0) return boxes.get(i);
        }
        for (GuiButton b : (List<GuiButton>) field(GuiScreen.class, "field_146292_n").get(screen())) {
            if (b.field_146125_m && text.equals(b.field_146126_j)) {
                return new float[]{b.field_146128_h, b.field_146129_i, b.field_146120_f, b.field_146121_g};
            }
        }
        fail("\"" + text + "\" is not on " + screen());
        return null;
    }

    /** Clicks the middle of where the text is drawn (button: left, right or middle), then a tick. */
    public static void click(String text, String... button) throws Exception {
        float[] b = at(text);
        clickAt(b[0] + b[2] / 2f, b[1] + b[3] / 2f, button);
    }

    public static void clickAt(float x, float y, String... button) {
        TestGame.run("click " + Math.round(x) + " " + Math.round(y) + (button.length > 0 ? " " + button[0] : ""));
        TestGame.ticks(1);
    }
}
