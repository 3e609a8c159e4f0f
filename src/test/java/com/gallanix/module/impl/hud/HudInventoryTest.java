/*
 * Tests the HUD elements that count or describe inventory items, with the items given through test
 * game commands. Most values are read after one tick, so the element has refreshed from the
 * inventory. The armour status test measures vertices and height instead of text, and the resource
 * counter is read through its private part method.
 */
package com.gallanix.module.impl.hud;

import static com.gallanix.module.impl.hud.Hud.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.setting.BooleanSetting;

import java.lang.reflect.Method;

import org.junit.Test;

/** The elements that read the inventory, the held item and the armour. */
public class HudInventoryTest {

    @Test
    public void arrowsAddUpAcrossStacks() {
        ArrowCounterModule m = on(ArrowCounterModule.class, "give arrow 16", "give ender_pearl 3", "give arrow 5");
        TestGame.ticks(1);
        // 16 + 5 arrows from two stacks; the pearls between them are not counted.
        assertEquals("21", m.getValue());
    }

    @Test
    public void gapplesCountBothKinds() {
        GappleCounterModule m = on(GappleCounterModule.class, "give golden_apple 3", "give arrow", "give golden_apple 2 1");
        TestGame.ticks(1);
        // 3 plain apples and 2 of damage value 1 give 5; the arrow is skipped.
        assertEquals("5", m.getValue());
    }

    @Test
    public void potsCountOnlySplashHealing() {
        // splash healing II, splash healing, drinkable healing, splash swiftness
        PotCounterModule m = on(PotCounterModule.class, "give potion 1 16421", "give potion 2 16389",
                "give potion 1 8261", "give potion 1 16386");
        TestGame.ticks(1);
        // Only the first two stacks count, 1 + 2 = 3.
        assertEquals("3", m.getValue());
    }

    @Test
    public void pearlsAddUpAcrossStacks() {
        PearlCounterModule m = on(PearlCounterModule.class, "give ender_pearl 16", "give arrow 4", "give ender_pearl 3");
        TestGame.ticks(1);
        // 16 + 3 pearls; the 4 arrows are ignored.
        assertEquals("19", m.getValue());
    }

    @Test
    public void soupsCountEachBowl() {
        SoupCounterModule m = on(SoupCounterModule.class, "give mushroom_stew", "give arrow", "give mushroom_stew",
                "give mushroom_stew");
        TestGame.ticks(1);
        // Each stew is a stack of its own, so three stacks give 3.
        assertEquals("3", m.getValue());
    }

    @Test
    public void blocksCountEveryBlockItem() {
        BlockCounterModule m = on(BlockCounterModule.class, "give stone 10", "give arrow 3", "give dirt 5");
        TestGame.ticks(1);
        // 10 stone plus 5 dirt; arrows are not block items.
        assertEquals("15", m.getValue());
    }

    @Test
    public void freeSlotsLeaveArmourOut() {
        FreeSlotsModule m = on(FreeSlotsModule.class, "give stone", "give arrow", "give bow", "wear diamond_helmet");
        TestGame.ticks(1);
        // The 36 main slots less the three that are filled; the worn helmet takes no main slot.
        assertEquals("33", m.getValue());
    }

    @Test
    public void heldItemShowsDurabilityOrCount() {
        HeldItemModule m = on(HeldItemModule.class, "give diamond_sword 1 10", "give arrow 16");
        TestGame.ticks(1);
        // A diamond sword has 1561 uses, so damage 10 leaves 1551.
        assertEquals("Diamond Sword (1551)", m.getValue());
        TestGame.run("slot 1");
        // A stackable item shows its count instead, and the value follows the slot change without
        // a tick.
        assertEquals("Arrow x16", m.getValue());
        TestGame.run("slot 2");
        assertEquals("None", m.getValue());
    }

    @Test
    public void enchantDisplayListsTheHeldItemsEnchantments() {
        EnchantDisplayModule m = on(EnchantDisplayModule.class, "give diamond_sword",
                "enchant sharpness 2", "enchant fire_aspect 1");
        TestGame.ticks(1);
        // Enchantments are listed in the order they were added, each level as a Roman numeral.
        assertEquals("Sharpness II, Fire Aspect I", m.getValue());
    }

    @Test
    public void armorStatusDrawsARowPerWornPiece() {
        ArmorStatusModule m = on(ArmorStatusModule.class);
        ((BooleanSetting) m.getSetting("Show Held Item")).setValue(false);
        // With no armour and the held item turned off, the element draws nothing.
        assertEquals(0, Hud.drawn());
        TestGame.run("wear diamond_helmet");
        int one = Hud.drawn();
        TestGame.run("wear diamond_boots");
        // Two pieces draw exactly twice the vertices of one.
        assertTrue(one > 0 && Hud.drawn() == 2 * one);
        ((BooleanSetting) m.getSetting("Show Held Item")).setValue(true);
        // With the held item on, the height is 5 * 18 - 1 = 89, even though only two pieces are
        // worn.
        assertEquals(5 * 18 - 1, m.getHeight(), 0.001);
    }

    @Test
    public void resourceCounterCountsEachResource() throws ReflectiveOperationException {
        ResourceCounterModule m = on(ResourceCounterModule.class, "give iron_ingot 5", "give emerald 2",
                "give iron_ingot 7", "give diamond");
        TestGame.ticks(1);
        Method part = ResourceCounterModule.class.getDeclaredMethod("part", int.class);
        part.setAccessible(true);
        // Indexes 0 to 3 give iron, gold, diamond and emerald: iron is summed 5 + 7 = 12, and gold
        // is shown as 0 though none is held.
        assertEquals("Iron 12 Gold 0 Diamond 1 Emerald 2",
                part.invoke(m, 0) + " " + part.invoke(m, 1) + " " + part.invoke(m, 2) + " " + part.invoke(m, 3));
    }
}
