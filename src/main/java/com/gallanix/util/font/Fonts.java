/*
 * Chooses one font family on first use, then lazily bakes a CFont for each requested point size
 * and weight, keeping it in a map so later calls with the same size get the same instance.
 */
package com.gallanix.util.font;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Picks the best available font family on the machine and hands out baked
 * CFont instances, cached by size and weight.
 */
public class Fonts {

    private static final Map<Integer, CFont> REGULAR = new HashMap<>();
    /**
     * Kept apart from REGULAR because both maps are keyed by size alone.
     */
    private static final Map<Integer, CFont> BOLD = new HashMap<>();
    private static String family = null;

    private static String getFamily() {
        if (family == null) {
            Set<String> available = new HashSet<>(Arrays.asList(GraphicsEnvironment
                    .getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
            // Preferred faces, in order.
            String[] preferred = {"Segoe UI", "Inter", "Roboto", "Arial"};
            // SansSerif is the fallback when no preferred name is installed; otherwise the first
            // match in list order wins, so a machine with Roboto and Arial gets Roboto.
            family = "SansSerif";
            for (String name : preferred) {
                if (available.contains(name)) {
                    family = name;
                    break;
                }
            }
        }
        return family;
    }

    public static CFont regular(int size) {
        // A miss bakes a whole new atlas, so each size is built once per weight.
        CFont f = REGULAR.get(size);
        if (f == null) {
            f = new CFont(new Font(getFamily(), Font.PLAIN, size));
            REGULAR.put(size, f);
        }
        return f;
    }

    public static CFont bold(int size) {
        CFont f = BOLD.get(size);
        if (f == null) {
            f = new CFont(new Font(getFamily(), Font.BOLD, size));
            BOLD.put(size, f);
        }
        return f;
    }
}
