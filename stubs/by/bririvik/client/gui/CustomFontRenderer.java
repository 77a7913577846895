// Font library stand-in: draws through Minecraft's FontRenderer, scaled by the font size.
package by.bririvik.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

public class CustomFontRenderer {

    private static float scale(CustomFont font) {
        return font.size / 2f / Minecraft.func_71410_x().field_71466_p.field_78288_b;
    }

    public static void drawString(String text, int x, int y, CustomFont font) {
        float scale = scale(font);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1);
        Minecraft.func_71410_x().field_71466_p.func_78276_b(text, (int) (x / scale), (int) (y / scale), 0xFFFFFF);
        GL11.glPopMatrix();
    }

    public static int getStringWidth(CustomFont font, String text) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        return (int) (fr.func_78256_a(text) * scale(font));
    }
}
