/** Stand-in for Minecraft 1.8.9's ItemModelMesher: only the members this mod calls. */
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** The model of an item: block items get a block-shaped (3D) model, other items a flat one. */
public class ItemModelMesher {
    private static final IBakedModel BLOCK = new IBakedModel() {
        public boolean func_177556_c() { return true; }
    };
    private static final IBakedModel FLAT = new IBakedModel() {
        public boolean func_177556_c() { return false; }
    };

    /** getItemModel */
    public IBakedModel func_178089_a(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof ItemBlock ? BLOCK : FLAT;
    }
}
