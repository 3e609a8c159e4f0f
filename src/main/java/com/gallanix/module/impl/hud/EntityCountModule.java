/*
 * Shows the size of field_72996_f on field_71441_e, or "0" while field_71441_e is null.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

public class EntityCountModule extends HudModule {

    public EntityCountModule() {
        super("Entity Count", "Shows how many entities are loaded", 530f, 100f);
    }

    @Override protected String getLabel() { return "Entities"; }

    @Override
    protected String getValue() {
        return mc.field_71441_e == null ? "0" : String.valueOf(mc.field_71441_e.field_72996_f.size());
    }
}
