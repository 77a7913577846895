// Minecraft 1.7.10 stand-in: nothing is loaded.
package net.minecraft.util;

public class ResourceLocation {
    public ResourceLocation(String location) {}
    public ResourceLocation(String domain, String path) {}
}
