/*
 * Unit tests for Utils: choosing a plural word form by number, editing a text field from a key
 * press, and reading an ItemStack from an object stream, including malformed and cut-short input.
 */
package by.bririvik.omegatrade;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class UtilsTest {

    @Test
    public void plurals() {
        String[] t = {"one", "few", "many"};
        // As these cases show, 21 takes the first form, 3 takes the second even when negative, 0
        // and 112 take the third, and 2.5 takes the second.
        assertEquals("0 many", Utils.plurals(0, t));
        assertEquals("21 one", Utils.plurals(21, t));
        assertEquals("-3 few", Utils.plurals(-3, t));
        assertEquals("112 many", Utils.plurals(112, t));
        assertEquals("2.5 few", Utils.plurals(2.5, t));
    }

    @Test
    public void keyType() {
        // A typed character is appended only when it matches the pattern and the text is below its
        // maximum; 'x' fails "[0-9]".
        assertEquals("ab1", Utils.keyType('1', 2, "ab", "[0-9]", 5));
        assertEquals("ab", Utils.keyType('x', 45, "ab", "[0-9]", 5));
        assertEquals("abc", Utils.keyType('d', 32, "abc", null, 3)); // no longer than its max
        // Key 14 with '\b' deletes one character; with key 42 held, it deletes back to the
        // previous word, so " foo" clears fully.
        assertEquals("fo", Utils.keyType('\b', 14, "foo", null, 9));
        // Keyboard.held is static, so the flag is reset afterwards to keep it out of other tests.
        Keyboard.held[42] = true; // shift
        assertEquals("foo", Utils.keyType('\b', 14, "foo bar", null, 9));
        assertEquals("", Utils.keyType('\b', 14, " foo", null, 9));
        Keyboard.held[42] = false;
    }

    /**
     * Writes the values in the order getStack reads them: id, a short, the count 7, an NBT flag
     * and the NBT text. cut drops that many trailing bytes to give a truncated stream.
     */
    private static ItemStack read(int id, String nbt, int cut) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(id);
            out.writeShort(3);
            out.writeInt(7);
            out.writeBoolean(nbt != null);
            if (nbt != null) out.writeUTF(nbt);
        }
        return Utils.getStack(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray(), 0, bytes.size() - cut)));
    }

    @Test
    public void getStack() throws Exception {
        ItemStack stack = read(264, "{display:{Name:\"Gem\"}}", 0);
        assertEquals("264x7", stack.toString());
        assertEquals(JsonToNBT.func_150315_a("{display:{Name:\"Gem\"}}"), stack.func_77978_p());
        // An NBT string that is not a compound gives no tag.
        assertEquals(null, read(264, "5", 0).func_77978_p());
        // An unknown id such as 9999, and a stream cut four bytes short, both fall back to item 2.
        assertEquals(Item.func_150899_d(2), read(9999, null, 0).func_77973_b());
        assertEquals(Item.func_150899_d(2), read(264, null, 4).func_77973_b());
    }
}
