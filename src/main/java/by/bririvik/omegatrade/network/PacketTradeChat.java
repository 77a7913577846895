/*
 * Carries one chat line in either direction as a single UTF-8 string. ServerHandler handles
 * messages that reach the server. Handler handles messages that reach the client, appending the
 * text to GuiTrade's static chatHistory. Both handlers share this one message class.
 */
package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.client.gui.GuiTrade;
import by.bririvik.omegatrade.server.TradeManager;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketTradeChat implements IMessage {
    String msg;
    public PacketTradeChat(){}
    public PacketTradeChat(String msg){
        this.msg = msg;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        msg = ByteBufUtils.readUTF8String(buf);
    }
    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, msg);
    }

    public static class ServerHandler implements IMessageHandler<PacketTradeChat, IMessage> {
        @Override
        public IMessage onMessage(PacketTradeChat message, MessageContext ctx) {
            // ServerHandler hands the text to TradeManager and sends no reply.
            TradeManager.instance.chat(ctx.getServerHandler().field_147369_b, message.msg);
            return null;
        }
    }
    public static class Handler implements IMessageHandler<PacketTradeChat, IMessage> {
        @Override
        public IMessage onMessage(PacketTradeChat message, MessageContext ctx) {
            // Each received message adds one entry; nothing here trims the history or skips
            // repeated lines.
            GuiTrade.chatHistory.add(message.msg);
            return null;
        }
    }
}
