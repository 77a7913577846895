// FML 1.7.10 stand-in.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        // Accepts a length of any size, whereas FML's version rejects strings whose length needs
        // more than two varint bytes.
        for (; length >= 0x80; length >>>= 7) to.writeByte(length & 0x7F | 0x80);
        to.writeByte(length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = from.readByte();
            length |= (b & 0x7F) << shift;
        }
        String string = from.toString(from.readerIndex(), length, StandardCharsets.UTF_8);
        from.skipBytes(length);
        return string;
    }
}
