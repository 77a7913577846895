// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int field_78288_b = 9;
    public final List<String> drawn = new ArrayList<>();

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        // Counts six units per character after dropping each § and the character after it, unlike
        // the game, which adds each glyph's own width.
        return text.replaceAll("§.", "").length() * 6;
    }
}
