// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui;

public class Gui {
    /**
     * Draws nothing here, unlike the game, which fills the rectangle with the colour.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
}
