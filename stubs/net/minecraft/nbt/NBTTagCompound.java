// Minecraft 1.7.10 stand-in.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class NBTTagCompound extends NBTBase {
    /**
     * Package-private here and without get or set methods, unlike the game's public compound.
     */
    NBTTagCompound(CompoundBinaryTag tag) {
        super(tag);
    }
}
