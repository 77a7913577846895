// FML 1.7.10 stand-in.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> type, int discriminator, Side side) {
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
        try {
            handlers.put(side + type.getName(), (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        MinecraftServer.func_71276_C().send("mod", player, channel, encode(message));
    }

    public void sendToServer(IMessage message) {
        Minecraft.func_71410_x().send("mod", channel, encode(message));
    }

    private byte[] encode(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    public void receive(byte[] bytes, MessageContext context) {
        ByteBuf buf = Unpooled.wrappedBuffer(bytes);
        try {
            IMessage message = types.get((int) buf.readByte()).newInstance();
            message.fromBytes(buf);
            // A reply returned by onMessage is dropped here, whereas FML sends a non-null reply
            // back to the sender.
            handlers.get(context.side + message.getClass().getName()).onMessage(message, context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
