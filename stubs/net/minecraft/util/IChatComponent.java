// Minecraft 1.7.10 stand-in.
package net.minecraft.util;

public interface IChatComponent {
    /**
     * Declares one method; Minecraft's interface declares many more.
     */
    String func_150260_c();
}
