package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.client.gui.GuiTrade;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * toBytes and fromBytes must keep the same order: two booleans, two ints, then the UTF-8 name.
 */
public class PacketSyncTrade implements IMessage {
    boolean p1Ready;
    boolean p2Ready;
    int p1Money;
    int p2Money;
    String otherName;
    /**
     * The network layer creates the message with this no-argument constructor before fromBytes
     * fills it.
     */
    public PacketSyncTrade(){}
    public PacketSyncTrade(boolean ready1, boolean ready2,  int money1, int money2,String name){
        this.p1Ready = ready1;
        this.p2Ready = ready2;
        this.p1Money = money1;
        this.p2Money = money2;
        this.otherName = name;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        this.p1Ready = buf.readBoolean();
        this.p2Ready = buf.readBoolean();
        this.p1Money = buf.readInt();
        this.p2Money = buf.readInt();
        this.otherName = ByteBufUtils.readUTF8String(buf);
    }
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(this.p1Ready);
        buf.writeBoolean(this.p2Ready);
        buf.writeInt(this.p1Money);
        buf.writeInt(this.p2Money);
        ByteBufUtils.writeUTF8String(buf, this.otherName);
    }
    public static class Handler implements IMessageHandler<PacketSyncTrade, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncTrade message, MessageContext ctx) {
            GuiTrade.iAmReady = message.p1Ready;
            GuiTrade.otherReady = message.p2Ready;
            GuiTrade.myMoney = message.p1Money;
            GuiTrade.otherMoney = message.p2Money;
            GuiTrade.otherName = message.otherName;
            return null;
        }

    }
}
