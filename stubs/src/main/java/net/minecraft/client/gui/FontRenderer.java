/**
 * Stand-in for Minecraft 1.8.9's FontRenderer: only the members this mod calls.
 * Every plain character is 6 px wide; a formatting code ("\u00a7" and the next character) is 0 px.
 * Drawing draws nothing and returns the x where the text ends.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    public FontRenderer() {
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            w += 6;
        }
        return w;
    }

    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, x, y, color, false);
    }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    /** drawString(text, x, y, color, dropShadow) */
    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    /** listFormattedStringToWidth: greedy word wrap; '\n' breaks; a word wider than the line is cut. */
    public List<String> func_78271_c(String text, int wrapWidth) {
        List<String> lines = new ArrayList<String>();
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (func_78256_a(candidate) <= wrapWidth) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                while (func_78256_a(word) > wrapWidth && word.length() > 1) {
                    int n = 1;
                    while (n < word.length() && func_78256_a(word.substring(0, n + 1)) <= wrapWidth) n++;
                    lines.add(word.substring(0, n));
                    word = word.substring(n);
                }
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
