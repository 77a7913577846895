/*
 * Opens the trade screen on both sides through Forge's GUI handler. The server wraps the player's
 * current trade inventory from TradeManager in a ContainerTrade, and the client builds a GuiTrade
 * over its own local inventory. The same ID reaches both unchanged.
 */
package by.bririvik.omegatrade.handlers;

import by.bririvik.omegatrade.client.gui.GuiTrade;
import by.bririvik.omegatrade.common.ContainerTrade;
import by.bririvik.omegatrade.server.TradeManager;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.world.World;

public class TradeGuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // The server side gives the container on the player's running trade, the ID being the player's side.
        IInventory tradeInv = TradeManager.instance.getInventory(player);
        // A player with no trade inventory gets null, so no container is opened for them.
        return tradeInv == null ? null : new ContainerTrade(player.field_71071_by, tradeInv, ID);
    }
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // The client never asks TradeManager; it makes a new empty 72-slot InventoryBasic titled
        // Trade and passes "Unknown" as the name, which GuiTrade.otherName can later take from
        // PacketSyncTrade.
        return new GuiTrade(player.field_71071_by, new InventoryBasic("Trade", false, 72), ID, "Unknown");
    }
}
