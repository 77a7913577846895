// Minecraft 1.7.10 stand-in.
package net.minecraft.world;

public class World {
    public final boolean field_72995_K;

    /**
     * Only the remote flag is set; Minecraft's World is built from save and world data.
     */
    public World(boolean remote) {
        field_72995_K = remote;
    }
}
