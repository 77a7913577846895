// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
    public void func_73876_c() {}
    public void func_146281_b() {}
    public void func_146276_q_() {}

    protected void func_73869_a(char c, int key) {
        if (key == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {}

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.eventCharacter, Keyboard.getEventKey());
    }

    /**
     * Passes the raw event position, unlike the game, which scales it to screen units and flips y
     * to count from the top.
     */
    public void func_146274_d() {
        if (Mouse.eventButton >= 0) func_73864_a(Mouse.eventX, Mouse.eventY, Mouse.eventButton);
    }

    public static boolean func_146271_m() { return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157); }
    public static boolean func_146272_n() { return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54); }
}
