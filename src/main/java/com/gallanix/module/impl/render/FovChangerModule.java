/*
 * Sets the FOV value in FOVUpdateEvent to 1 so nothing changes it, except when Keep Bow Zoom is on
 * and the event's entity passes func_71039_bw with a non-null func_71011_bu stack whose item is an
 * ItemBow; then the computed value is kept.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import net.minecraft.item.ItemBow;
import net.minecraftforge.client.event.FOVUpdateEvent;

public class FovChangerModule extends Module {
    private final BooleanSetting bowZoom = new BooleanSetting("Keep Bow Zoom", "Still zoom while pulling a bow", true);

    public FovChangerModule() {
        super("FOV Changer", "Stops speed / sprint from changing your FOV", Category.RENDER, 0);
        addSetting(bowZoom);
    }

    @Override
    public void onFov(FOVUpdateEvent event) {
        // The null checks come first so the chained calls never run on a missing entity or stack.
        if (bowZoom.getValue() && event.entity != null && event.entity.func_71039_bw()
                && event.entity.func_71011_bu() != null && event.entity.func_71011_bu().func_77973_b() instanceof ItemBow) {
            return;
        }
        event.newfov = 1f;
    }
}
