package com.gallanix.module.impl.movement;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

public class ToggleSprint extends Module {

    public ToggleSprint() {
        super("ToggleSprint", "Automatically sprint when moving forward", Category.MOVEMENT, 0);
    }

    @Override
    public void onUpdate() {
        // Skipped while mc.field_71439_g is null, as it is dereferenced below.
        if (mc.field_71439_g == null) return;

        // Auto sprint when moving forward
        if (mc.field_71474_y.field_74351_w.func_151470_d() && !mc.field_71439_g.func_70093_af()) {
            // Don't sprint if using an item or colliding with a wall
            if (!mc.field_71439_g.func_71039_bw() && !mc.field_71439_g.field_70123_F) {
                // Only sprint with a food level above 6
                if (mc.field_71439_g.func_71024_bL().func_75116_a() > 6) {
                    // Only ever turns sprint on; nothing here turns it off.
                    mc.field_71439_g.func_70031_b(true);
                }
            }
        }
    }
}
