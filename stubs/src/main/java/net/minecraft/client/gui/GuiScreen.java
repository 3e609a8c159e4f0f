/**
 * Stand-in for Minecraft 1.8.9's GuiScreen: only the members this mod calls, plus the input path
 * the game drives every tick (handleInput). Drawing draws nothing.
 */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /** mc */
    public Minecraft field_146297_k;
    /** fontRendererObj */
    protected FontRenderer field_146289_q;
    /** width, height (GUI units) */
    public int field_146294_l;
    public int field_146295_m;
    /** buttonList */
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();

    private GuiButton pressedButton;
    private int heldMouseButton = -1;
    private long heldSince;

    /** setWorldAndResolution: takes the game and the GUI size, clears the buttons, runs initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen: "draws" the buttons (which records their hover state). */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            field_146292_n.get(i).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** drawDefaultBackground */
    public void func_146276_q_() {
    }

    /** updateScreen: once a tick. */
    public void func_73876_c() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** Drains the pending mouse then keyboard events into this screen (the game's handleInput). */
    public void handleInput() throws IOException {
        while (Mouse.next()) func_146274_d();
        while (Keyboard.next()) func_146282_l();
    }

    /**
     * handleMouseInput: converts the event position (framebuffer pixels, y up) to GUI units and
     * reports a press, a release, or a move while a button is held (wheel events
     * are left to subclasses, which call super and read Mouse.getEventDWheel()).
     */
    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (button != -1 && Mouse.getEventButtonState()) {
            heldMouseButton = button;
            heldSince = System.currentTimeMillis();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            heldMouseButton = -1;
            func_146286_b(x, y, button);
        } else if (heldMouseButton != -1 && Mouse.getEventDWheel() == 0) {
            func_146273_a(x, y, heldMouseButton, System.currentTimeMillis() - heldSince);
        }
    }

    /** handleKeyboardInput: a key press becomes keyTyped. */
    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** mouseClicked: a left click on a button plays the press sound and reports the button. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton b = field_146292_n.get(i);
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
                pressedButton = b;
                b.func_146113_a(field_146297_k.func_147118_V());
                func_146284_a(b);
                return;
            }
        }
    }

    /** mouseReleased: tells the pressed button. */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (pressedButton != null && state == 0) {
            pressedButton.func_146118_a(mouseX, mouseY);
            pressedButton = null;
        }
    }

    /** mouseClickMove */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /** keyTyped: Esc closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /** isKeyComboCtrlV */
    public static boolean func_175279_e(int keyCode) {
        boolean ctrl = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
        boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
        boolean alt = Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);
        return keyCode == Keyboard.KEY_V && ctrl && !shift && !alt;
    }

    /** getClipboardString: the stand-in has no clipboard, so it is always empty. */
    public static String func_146277_j() {
        return "";
    }
}
