/*
 * Builds translucent replacement PNGs for plain and dye-coloured glass once, in the constructor,
 * and keeps their encoded bytes in a map keyed by texture path. Both the stream lookup and the
 * existence check go through has(), so the two always agree, and both answer only while
 * ClearGlassModule.shouldApply() is true. Metadata and the pack image return null.
 */
package com.gallanix.cosmetics;

import com.gallanix.module.impl.render.ClearGlassModule;
import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.ResourceLocation;

/**
 * Clear glass: a client-only resource pack that replaces the glass block
 * textures with generated ones whose fill is translucent and whose one-texel
 * border is more opaque. Only served while ClearGlassModule says to apply.
 */
public class ClearGlassPack implements IResourcePack {

    private final Map<String, byte[]> textures = new HashMap<String, byte[]>();

    public ClearGlassPack() {
        // Plain glass gets a white tile with a fully transparent fill and a border alpha of 200.
        // Stained glass is tinted by its dye and uses fill 0x50 and border 0xAA.
        textures.put("textures/blocks/glass.png", png(0xFFFFFF, 0, 200));
        EnumDyeColor[] colors = EnumDyeColor.values();
        for (int i = 0; i < colors.length; i++) {
            EnumDyeColor dye = colors[i];
            // The dye's map colour as packed RGB; png() masks it to 24 bits.
            int rgb = dye.func_176768_e().field_76291_p;
            textures.put("textures/blocks/glass_" + dye.func_176610_l() + ".png",
                    png(rgb, 0x50, 0xAA));
        }
    }

    private static byte[] png(int rgb, int fillAlpha, int borderAlpha) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                // The outermost ring of the 16x16 tile: 60 of its 256 texels.
                boolean edge = x == 0 || y == 0 || x == 15 || y == 15;
                int a = edge ? borderAlpha : fillAlpha;
                // Alpha goes in the top byte, and the mask stops colour bits from overwriting it,
                // e.g. a=0xAA, rgb=0x123456 gives 0xAA123456.
                img.setRGB(x, y, a << 24 | (rgb & 0xFFFFFF));
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            // An empty array is stored and later served as the texture stream.
            return new byte[0];
        }
    }

    private boolean has(ResourceLocation loc) {
        // The module check runs on every call, so toggling the module changes what the pack
        // answers without rebuilding the map.
        return ClearGlassModule.shouldApply()
                && "minecraft".equals(loc.func_110624_b())
                && textures.containsKey(loc.func_110623_a());
    }

    public InputStream func_110590_a(ResourceLocation loc) throws IOException {
        if (!has(loc)) throw new FileNotFoundException(loc.toString());
        return new ByteArrayInputStream(textures.get(loc.func_110623_a()));
    }

    public boolean func_110589_b(ResourceLocation loc) {
        return has(loc);
    }

    public Set<String> func_110587_b() {
        return ImmutableSet.of("minecraft");
    }

    public <T extends IMetadataSection> T func_135058_a(IMetadataSerializer s, String key) throws IOException {
        return null;
    }

    public BufferedImage func_110586_a() throws IOException {
        return null;
    }

    public String func_130077_b() {
        return "Combo Client Clear Glass";
    }
}
