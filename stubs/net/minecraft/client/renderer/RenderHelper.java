// Minecraft 1.7.10 stand-in.
package net.minecraft.client.renderer;

/**
 * Both calls change no lighting here, unlike the game's helpers.
 */
public class RenderHelper {
    public static void func_74520_c() {}
    public static void func_74518_a() {}
}
