/** Stand-in for Minecraft 1.8.9's GuiIngame: only the members this mod calls. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    /** prevVignetteBrightness */
    public float field_73843_a = 1.0F;
    /** persistantChatGUI */
    private final GuiNewChat field_73840_e;
    /** overlayPlayerList; the mod replaces it by reflection. */
    private GuiPlayerTabOverlay field_175196_v;

    public GuiIngame(Minecraft mc) {
        this.field_73840_e = new GuiNewChat(mc);
        this.field_175196_v = new GuiPlayerTabOverlay(mc, this);
    }

    /** getChatGUI */
    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    /** getTabList */
    public GuiPlayerTabOverlay func_175181_h() {
        return field_175196_v;
    }
}
