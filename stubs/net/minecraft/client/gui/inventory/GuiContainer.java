// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    public int field_146999_f = 176, field_147000_g = 166;
    protected int field_147003_i, field_147009_r;
    public Container field_147002_h;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draws just the background; the game also draws slots, items, foreground and tooltips.
        func_146976_a(partialTicks, mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    protected void func_73869_a(char c, int key) {
        // Key 18 is fixed; the game reads the inventory key binding.
        if (key == 1 || key == 18) {
            field_146297_k.send("close", field_147002_h.field_75152_c);
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - field_147003_i - slot.field_75223_e, y = mouseY - field_147009_r - slot.field_75221_f;
            if (button == 0 && x >= -1 && x < 17 && y >= -1 && y < 17) field_146297_k.send("click", field_147002_h.field_75152_c, slot.field_75222_d);
        }
    }

    @Override
    public void func_146281_b() {
        field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
