package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

/**
 * Stand-in for Minecraft 1.8.9's GuiChat: only the members this mod calls, plus a plain input line:
 * typed characters are added, Backspace removes one, Enter sends the line as the player and closes.
 */
public class GuiChat extends GuiScreen {
    private String input = "";

    public GuiChat() {
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String text = input.trim();
            if (!text.isEmpty() && field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.func_71165_d(text);
            field_146297_k.func_147108_a(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            if (!input.isEmpty()) input = input.substring(0, input.length() - 1);
        } else if (ChatAllowedCharacters.func_71566_a(typedChar) && input.length() < 100) {
            input += typedChar;
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }
}
