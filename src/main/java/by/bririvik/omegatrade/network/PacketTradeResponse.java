/*
 * Sends a client's accept-or-decline answer to the server, along with the name of the player it is
 * addressed to. The string is written before the boolean, and fromBytes reads them in the same
 * order. The Handler takes the answering player from the connection, not from the packet, so only
 * the name and the flag come from the client.
 */
package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.server.TradeManager;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketTradeResponse implements IMessage {
    String senderName;
    boolean accept;

    public PacketTradeResponse(){}
    public PacketTradeResponse(String senderName, boolean accept) {
        this.senderName = senderName;
        this.accept = accept;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        senderName = ByteBufUtils.readUTF8String(buf);
        accept = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, senderName);
        buf.writeBoolean(accept);
    }

    public static class Handler implements IMessageHandler<PacketTradeResponse, IMessage> {
        @Override
        public IMessage onMessage(PacketTradeResponse message, MessageContext ctx) {
            // The answer goes to TradeManager with its sender; returns null, so no reply is sent.
            TradeManager.instance.respond(ctx.getServerHandler().field_147369_b, message.senderName, message.accept);
            return null;
        }
    }
}
