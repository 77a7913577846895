// Minecraft 1.7.10 stand-in.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.BinaryTag;

/**
 * Concrete here; the game's NBTBase is abstract.
 */
public class NBTBase {
    public final BinaryTag tag;

    NBTBase(BinaryTag tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTBase && tag.equals(((NBTBase) other).tag);
    }

    @Override
    public int hashCode() { return tag.hashCode(); }
}
