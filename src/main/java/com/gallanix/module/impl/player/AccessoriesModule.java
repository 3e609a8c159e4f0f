/*
 * Keeps up to three worn accessory names in three mode settings and exposes them as a
 * de-duplicated list. getAccessories reads the slots in order and skips None and repeats. getWorn
 * returns that list only while the module is enabled. toggle runs the static toggled helper on the
 * worn list and writes the result back through set, which fills the slots front to back, pads them
 * with None and enables the module only when something is left. The constructor sets the static
 * instance, so get returns null until a module has been built.
 */
package com.gallanix.module.impl.player;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.ModeSetting;

import java.util.ArrayList;
import java.util.List;

/** Up to 3 animated 3D accessories at once (F5 / Freelook). */
public class AccessoriesModule extends Module {

    public static final String[] NAMES = {
            "Crown", "Halo", "Headphones", "Sunglasses", "Cat Ears", "Top Hat",
            "Angel Wings", "Aura Ring", "Devil Horns", "Bunny Ears", "Wizard Hat",
            "Party Hat", "Viking Helmet", "Ninja Headband", "Orbit Cubes", "Backpack"};

    public static final String NONE = "None";
    public static final int MAX = 3;

    private static AccessoriesModule instance;

    /**
     * Builds the option list for every slot, with None at index 0 followed by each name, so the 16
     * names give 17 options.
     */
    private static String[] withNone() {
        String[] out = new String[NAMES.length + 1];
        out[0] = NONE;
        System.arraycopy(NAMES, 0, out, 1, NAMES.length);
        return out;
    }

    /**
     * The first slot defaults to the first name and the other two to None, so a fresh module wears
     * one accessory.
     */
    private final ModeSetting[] slots = {
            new ModeSetting("Accessory", "Accessory slot 1", NAMES[0], withNone()),
            new ModeSetting("Accessory 2", "Accessory slot 2", NONE, withNone()),
            new ModeSetting("Accessory 3", "Accessory slot 3", NONE, withNone())};
    private final ColorSetting color = new ColorSetting("Color", "Accessory color", 0xFACC15);
    private final BooleanSetting animated = new BooleanSetting("Animated", "Move, glow and flap", true);

    public AccessoriesModule() {
        super("Accessories", "Up to 3 animated 3D accessories (F5 / Freelook)", Category.PLAYER, 0);
        addSetting(slots[0], slots[1], slots[2], color, animated);
        instance = this;
    }

    public static AccessoriesModule get() { return instance; }

    /** All accessories chosen in the slots, without duplicates, up to 3. */
    public List<String> getAccessories() {
        List<String> list = new ArrayList<>();
        for (ModeSetting s : slots) {
            String n = s.getMode();
            // The contains check drops repeats, so slots Halo, Halo, Crown give [Halo, Crown].
            if (!NONE.equals(n) && !list.contains(n)) list.add(n);
        }
        return list;
    }

    /**
     * While the module is disabled the slots keep their values but count as nothing worn, so
     * toggle then starts from an empty list.
     */
    public List<String> getWorn() { return isEnabled() ? getAccessories() : new ArrayList<>(); }

    public boolean isWorn(String name) { return getWorn().contains(name); }

    /** Toggles an accessory; drops the oldest once you go beyond {@link #MAX}. */
    public static List<String> toggled(List<String> current, String name) {
        List<String> list = new ArrayList<>(current);
        if (list.contains(name)) list.remove(name);
        else {
            // With three already worn, the oldest entry is dropped first, so [Crown, Halo, Top
            // Hat] plus Backpack becomes [Halo, Top Hat, Backpack].
            if (list.size() >= MAX) list.remove(0);
            list.add(name);
        }
        return list;
    }

    public void toggle(String name) { set(toggled(getWorn(), name)); }

    public void clear() { set(new ArrayList<String>()); }

    /**
     * Entries beyond the third are ignored, and an empty list sets every slot to None and disables
     * the module.
     */
    private void set(List<String> list) {
        for (int i = 0; i < slots.length; i++)
            slots[i].setMode(i < list.size() ? list.get(i) : NONE);
        setEnabled(!list.isEmpty());
    }

    public int getColor() { return color.getColor(); }

    public void setColor(int rgb) { color.setColor(rgb); }

    public boolean isAnimated() { return animated.getValue(); }
}
