/*
 * Tells a client that another player has invited it to trade, carrying only the inviter's name as
 * a UTF-8 string. The Handler passes that name and a fixed 3500 to TradeInviteHandler.showInvite
 * and sends nothing back.
 */
package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.client.TradeInviteHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketTradeInvite implements IMessage {
    String sender;
    public PacketTradeInvite(){}
    public PacketTradeInvite(String sender){
        this.sender = sender;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        // The name is taken as the server wrote it; nothing here checks it.
        sender = ByteBufUtils.readUTF8String(buf);
    }
    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, sender);
    }

    public static class Handler implements IMessageHandler<PacketTradeInvite, IMessage> {
        @Override
        public IMessage onMessage(PacketTradeInvite message, MessageContext ctx) {
            TradeInviteHandler.showInvite(message.sender, 3500);
            return null;
        }

    }
}
