// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
    private final FontRenderer font;
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) { maxLength = length; }
    public void func_146185_a(boolean background) {}
    public void func_146193_g(int color) {}
    public void func_146178_a() {}
    public String func_146179_b() { return text; }
    public void func_146180_a(String text) { this.text = text; }
    public boolean func_146206_l() { return focused; }

    public void func_146192_a(int mouseX, int mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width
                && mouseY >= y && mouseY < y + height;
    }

    /**
     * When focused, returns true for every key and edits only the end of the text, unlike the
     * game, which keeps a cursor and returns false for keys it does not use.
     */
    public boolean func_146201_a(char c, int key) {
        if (!focused) return false;
        if (key == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (c >= ' ' && c != 127 && c != '§' && text.length() < maxLength) {
            text += c;
        }
        return true;
    }

    public void func_146194_f() {
        if (!text.isEmpty()) font.func_78276_b(text, x, y, 0xFFFFFF);
    }
}
