/*
 * Names what field_71476_x points at: for a BLOCK hit with a position, the func_149732_F of the
 * block there; for an ENTITY hit with a non-null entity, its func_70005_c_.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import net.minecraft.util.MovingObjectPosition;

public class BlockInfoModule extends HudModule {

    public BlockInfoModule() {
        super("Block Info", "Shows the block you are looking at", 530f, 76f);
    }

    @Override protected String getLabel() { return "Looking at"; }

    @Override
    protected String getValue() {
        MovingObjectPosition mop = mc.field_71476_x;
        if (mc.field_71441_e == null || mop == null) return "-";
        // Any other hit type, and a hit missing its position or entity, falls through to "-".
        if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && mop.func_178782_a() != null) {
            return mc.field_71441_e.func_180495_p(mop.func_178782_a()).func_177230_c().func_149732_F();
        }
        if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && mop.field_72308_g != null) {
            return mop.field_72308_g.func_70005_c_();
        }
        return "-";
    }
}
