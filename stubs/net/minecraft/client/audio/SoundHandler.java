// Minecraft 1.7.10 stand-in.
package net.minecraft.client.audio;

public class SoundHandler {
    /**
     * Plays nothing in this stub, unlike the game, which plays the sound.
     */
    public void func_147682_a(PositionedSoundRecord sound) {}
}
