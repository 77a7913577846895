/*
 * Carries one player's trade status to the client: both ready flags, both money amounts and the
 * partner's name, encoded as two booleans, two ints and a UTF-8 string. The nested Handler copies
 * the decoded values into static fields of GuiTrade, overwriting what was there, and sends no
 * reply.
 */
package by.bririvik.omegatrade.network;

import by.bririvik.omegatrade.client.gui.GuiTrade;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketSyncTrade implements IMessage {
    boolean myReady;
    boolean otherReady;
    int myMoney;
    int otherMoney;
    String otherName;
    /**
     * The empty constructor lets the network code create the message before filling it through
     * fromBytes.
     */
    public PacketSyncTrade(){}
    public PacketSyncTrade(boolean myReady, boolean otherReady,  int myMoney, int otherMoney,String name){
        this.myReady = myReady;
        this.otherReady = otherReady;
        this.myMoney = myMoney;
        this.otherMoney = otherMoney;
        this.otherName = name;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads fields in exactly the order toBytes writes them; changing the order on one side
        // only would misread every field after the change.
        this.myReady = buf.readBoolean();
        this.otherReady = buf.readBoolean();
        this.myMoney = buf.readInt();
        this.otherMoney = buf.readInt();
        this.otherName = ByteBufUtils.readUTF8String(buf);
    }
    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(this.myReady);
        buf.writeBoolean(this.otherReady);
        buf.writeInt(this.myMoney);
        buf.writeInt(this.otherMoney);
        ByteBufUtils.writeUTF8String(buf, this.otherName);
    }
    public static class Handler implements IMessageHandler<PacketSyncTrade, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncTrade message, MessageContext ctx) {
            // The values are stored unchanged, with my meaning the receiving player's own side and
            // other meaning the partner's.
            GuiTrade.iAmReady = message.myReady;
            GuiTrade.otherReady = message.otherReady;
            GuiTrade.myMoney = message.myMoney;
            GuiTrade.otherMoney = message.otherMoney;
            GuiTrade.otherName = message.otherName;
            return null;
        }

    }
}
