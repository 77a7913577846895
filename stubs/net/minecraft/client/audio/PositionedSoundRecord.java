// Minecraft 1.7.10 stand-in.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
    /**
     * Ignores both arguments, unlike the game, which keeps the sound and pitch in the record.
     */
    public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
        return new PositionedSoundRecord();
    }
}
