/*
 * Checks that capes the player puts in the game directory are found at start and listed after the
 * built-in ones. putCapes writes them before the test calls TestGame.mc(), since only files
 * present before mc() are there when the game starts. The test first reads the entry list, then
 * wears one of the new capes through the cosmetics screen.
 */
package com.gallanix.gui.cosmetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.player.CapeModule;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/** The user's own capes in <gameDir>/GallaNix/capes: a PNG file and a folder of frames, there before the start. */
public class CustomCapesTest {
    @BeforeClass
    public static void putCapes() throws Exception {
        File capes = new File(TestGame.dir(), "GallaNix/capes");
        File frames = new File(capes, "Spin");
        frames.mkdirs();
        // The single cape and both frames use the same blank 64 × 32 ARGB image, because the test
        // only needs files that decode.
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
        ImageIO.write(img, "png", new File(capes, "Zebra.png"));
        ImageIO.write(img, "png", new File(frames, "01.png"));
        ImageIO.write(img, "png", new File(frames, "02.png"));
        // The frames folder also holds fps.txt, which is how the folder form differs from a single
        // PNG.
        FileWriter fps = new FileWriter(new File(frames, "fps.txt"));
        fps.write("5\n");
        fps.close();
    }

    @Test
    public void ownCapesFollowTheBuiltInOnesLoadAndCanBeWorn() throws Exception {
        CapeModule cape = TestGame.module(CapeModule.class);
        List<CapeEntry> entries = cape.getEntries();
        // Indices 23 to 25: the 24 built-in capes come first, then Spin, then Zebra.
        assertEquals("Nexa", entries.get(23).name);   // the last built-in one
        assertEquals("Spin", entries.get(24).name);
        assertEquals("Zebra", entries.get(25).name);
        assertTrue(entries.get(24).isAnimated());
        assertTrue(entries.get(25).get() != null);

        Ui.install();
        TestGame.reset();
        TestGame.run("world", "key RSHIFT");
        Ui.settle();
        Ui.click("Cosmetics");
        // Thirteen wheel steps bring the grid to its last row, where Zebra's tile has to be drawn
        // for Ui.click to find it.
        for (int i = 0; i < 13; i++) TestGame.run("scroll -1");   // down to the last row
        Ui.settle();
        Ui.click("Zebra");
        assertEquals("Zebra", cape.getSelected().name);
        assertTrue(cape.isEnabled());
    }
}
