package com.gallanix.gui.video;

import com.gallanix.core.ClientCore;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/**
 * One entry in the Video Settings menu: a vanilla option, an ON/OFF button,
 * an action or a sub-page. Each entry has a button factory, a description
 * shown as a hover tooltip and an on-click callback; after any click the
 * button labels are refreshed in place.
 */
public abstract class VideoEntry {

    /** Explanation shown as a tooltip when hovering. */
    final String description;

    /** The button created for this entry in the current screen. */
    GuiButton button;

    /**
     * description may be null; the screen then shows no tooltip for this entry.
     */
    VideoEntry(String description) {
        this.description = description;
    }

    /** Creates the button widget for this entry (at slot id/x). */
    abstract GuiButton create(int id, int x);

    /** The text shown on the button; null keeps the creation-time text. */
    abstract String label();

    /** Called when the button is clicked, before the labels refresh. */
    abstract void click(VideoSettingsScreen screen);

    private static GameSettings gs() {
        return Minecraft.func_71410_x().field_71474_y;
    }

    /** "Name: ON" / "Name: OFF". */
    static String onOff(String name, boolean on) {
        return name + ": " + I18n.func_135052_a(on ? "options.on" : "options.off", new Object[0]);
    }

    /** A vanilla option (slider or cycling button) managed by GameSettings. */
    public static VideoEntry option(GameSettings.Options opt, String description) {
        // When opt.func_74380_a() is true the entry becomes a GuiOptionSlider, otherwise a cycling
        // GuiOptionButton; create, label and click must all branch on the same test.
        return new VideoEntry(description) {
            @Override
            GuiButton create(int id, int x) {
                if (opt.func_74380_a()) {
                    return new GuiOptionSlider(id, x, 0, opt);
                }
                return new GuiOptionButton(id, x, 0, opt, gs().func_74297_c(opt));
            }

            @Override
            String label() {
                // Sliders keep whatever text they set themselves; returning null stops
                // refreshLabels from overwriting it.
                return opt.func_74380_a() ? null : gs().func_74297_c(opt);
            }

            @Override
            void click(VideoSettingsScreen screen) {
                // Only cycling buttons are advanced here; clicking a slider entry does nothing in
                // this method.
                if (!opt.func_74380_a()) {
                    // cycle to the next value
                    gs().func_74306_a(opt, 1);
                }
            }
        };
    }

    /** An ON/OFF button backed by a getter and a flip action. */
    public static VideoEntry flag(String name, BooleanSupplier get,
                                  Runnable flip, String description) {
        return new VideoEntry(description) {
            @Override
            GuiButton create(int id, int x) {
                // The initial text comes from label(), so it matches the state at creation time.
                return new GuiButton(id, x, 0, 150, 20, label());
            }

            @Override
            String label() {
                return onOff(name, get.getAsBoolean());
            }

            @Override
            void click(VideoSettingsScreen screen) {
                flip.run();
            }
        };
    }

    /** A BooleanSetting, read and written live through toggle(). */
    public static VideoEntry toggle(String name,
                                    BooleanSetting s,
                                    String description) {
        return flag(name, s::getValue, s::toggle, description);
    }

    /** A client module's enabled state; a missing module gives a disabled button. */
    public static VideoEntry module(String name,
                                    Class<? extends Module> cls,
                                    boolean inverted, String description) {
        // The module is looked up once, when the page list is built; pages are rebuilt on each
        // open, so a later lookup result shows up the next time the page opens.
        Module m = ClientCore.getInstance().getModuleManager().get(cls);
        if (m == null) {
            return new VideoEntry(description) {
                @Override
                GuiButton create(int id, int x) {
                    GuiButton b = new GuiButton(id, x, 0, 150, 20, label());
                    // The screen's click handler ignores buttons with field_146124_l false, so the
                    // empty click() below is never reached.
                    b.field_146124_l = false;
                    return b;
                }

                @Override
                String label() {
                    return name + ": -";
                }

                @Override
                void click(VideoSettingsScreen screen) {
                }
            };
        }
        // inverted flips only the displayed state: with inverted true, "Fog: ON" shows while the
        // module is disabled, and a click still toggles the module itself.
        return flag(name,
                () -> m.isEnabled() != inverted, m::toggle, description);
    }

    /** A one-shot button (no on/off state). */
    public static VideoEntry action(String name, Runnable run,
                                    String description) {
        return new VideoEntry(description) {
            @Override
            GuiButton create(int id, int x) {
                // The label is constant, so refreshLabels rewrites the same text.
                return new GuiButton(id, x, 0, 150, 20, name);
            }

            @Override
            String label() {
                return name;
            }

            @Override
            void click(VideoSettingsScreen screen) {
                run.run();
            }
        };
    }

    /**
     * A button that opens a sub-menu. The sub-menu gets a fresh entry list on
     * open and returns to the current screen when closed.
     */
    public static VideoEntry page(String name,
                                  Supplier<List<VideoEntry>> entries,
                                  String description) {
        return new VideoEntry(description) {
            @Override
            GuiButton create(int id, int x) {
                return new GuiButton(id, x, 0, 150, 20, label());
            }

            @Override
            String label() {
                return name + "...";
            }

            @Override
            void click(VideoSettingsScreen screen) {
                // entries.get() runs on every click, so each open gets new entries built from
                // current values. Passing screen as parent makes Done or Esc on the sub-page
                // return here.
                Minecraft.func_71410_x().func_147108_a(
                        new VideoSettingsScreen(screen,
                                name + " Settings", entries.get()));
            }
        };
    }
}
