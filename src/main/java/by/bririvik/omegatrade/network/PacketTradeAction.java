/*
 * Sends one trade action from client to server as two ints, a type code and a value, whose meaning
 * is left to TradeManager.action. The Handler adds the sending player, taken from the server-side
 * connection rather than from the packet.
 */
package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.server.TradeManager;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketTradeAction implements IMessage {
    int type;
    int value;

    public PacketTradeAction(){}
    public PacketTradeAction(int type, int value){
        this.type = type;
        this.value = value;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        // Two ints read in the order toBytes writes them.
        this.type = buf.readInt();
        this.value = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.type);
        buf.writeInt(this.value);
    }

    public static class Handler implements IMessageHandler<PacketTradeAction, IMessage> {
        @Override
        public IMessage onMessage(PacketTradeAction message, MessageContext ctx) {
            TradeManager.instance.action(ctx.getServerHandler().field_147369_b, message.type, message.value);
            return null;
        }

    }
}
