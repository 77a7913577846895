// Minecraft 1.7.10 stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth, scaledHeight, scaleFactor;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        scaleFactor = scale;
        scaledWidth = (int) Math.ceil((double) width / scale);
        scaledHeight = (int) Math.ceil((double) height / scale);
    }

    public int func_78326_a() { return scaledWidth; }
    public int func_78328_b() { return scaledHeight; }
    public int func_78325_e() { return scaleFactor; }
}
