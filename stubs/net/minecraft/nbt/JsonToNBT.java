// Minecraft 1.7.10 stand-in.
package net.minecraft.nbt;

import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class JsonToNBT {
    public static NBTBase func_150315_a(String text) throws NBTException {
        try {
            // Parses with Adventure's SNBT reader rather than the game's own parser.
            BinaryTag tag = TagStringIO.get().asTag(text);
            return tag instanceof CompoundBinaryTag ? new NBTTagCompound((CompoundBinaryTag) tag) : new NBTBase(tag);
        } catch (IOException e) {
            throw new NBTException(e.getMessage());
        }
    }
}
