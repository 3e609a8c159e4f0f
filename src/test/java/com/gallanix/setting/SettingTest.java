/*
 * Checks that settings clamp numbers to their range and keep their value across a JSON round trip
 * and against JSON of the wrong kind.
 */
package com.gallanix.setting;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

public class SettingTest {

    @Test
    public void numberClampsToItsRange() {
        // The range is 0.5 to 2.0: 5 gives 2.0, -1 gives 0.5, and JSON 9 gives 2.0 too, so
        // fromJson clamps like setValue.
        NumberSetting scale = new NumberSetting("Scale", "", 1.0, 0.5, 2.0, 0.1);
        scale.setValue(5);
        assertEquals(2.0, scale.getValue(), 0);
        scale.setValue(-1);
        assertEquals(0.5, scale.getValue(), 0);
        scale.fromJson(new JsonPrimitive(9));
        assertEquals(2.0, scale.getValue(), 0);
    }

    @Test
    public void jsonRoundTripKeepsTheValueOnBadInput() {
        BooleanSetting b = new BooleanSetting("B", "", false);
        NumberSetting n = new NumberSetting("N", "", 3, 0, 10, 1);
        ModeSetting m = new ModeSetting("M", "", "Two", "One", "Two");
        ColorSetting c = new ColorSetting("C", "", 0x123456);
        KeybindSetting k = new KeybindSetting("K", "", 34);
        Setting[] all = {b, n, m, c, k};
        JsonElement[] saved = new JsonElement[all.length];
        b.setValue(true);
        for (int i = 0; i < all.length; i++) saved[i] = all[i].toJson();
        // The reset means the restore from saved has to bring true back.
        b.setValue(false);
        for (int i = 0; i < all.length; i++) all[i].fromJson(saved[i]);
        for (Setting s : all) {
            s.fromJson(new JsonPrimitive("not a value"));
            s.fromJson(new JsonArray());
        }
        assertEquals(true, b.getValue());
        assertEquals(3, n.getValue(), 0);
        assertEquals("Two", m.getMode());
        // The colour comes back with full alpha added: 0x123456 reads as 0xFF123456.
        assertEquals(0xFF123456, c.getColor());
        assertEquals(34, k.getKey());
    }
}
