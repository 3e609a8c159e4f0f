/*
 * Has no behavior of its own; the constructor records the instance and isActive reports whether it
 * exists and is enabled, for other code to consult.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

public class LowFireModule extends Module {
    private static LowFireModule instance;

    public LowFireModule() {
        super("Low Fire", "Hides the fire overlay when you are burning", Category.RENDER, 0);
        instance = this;
    }

    public static boolean isActive() {
        return instance != null && instance.isEnabled();
    }
}
