/*
 * Runs player-to-player trades on the server. It keeps pending invites keyed by the invited
 * player's name, and one Trade per pair that both names point at; the Trade holds a 72-slot
 * inventory for both offers, the money each side offers and each side's ready flag. The command
 * handler calls invite, and the invited player's answer reaches respond, which opens the trade
 * window on both sides. Later changes arrive through action, which syncs both players unless it
 * completes the trade, and through chat. When both sides are ready, complete checks balances and
 * swaps the offers and money; cancel, reached from a closed trade window or a logout, returns each
 * offer to its owner instead.
 */
package by.bririvik.omegatrade.server;

import by.bririvik.omegaeco.Economy;
import by.bririvik.omegatrade.OmegaTrade;
import by.bririvik.omegatrade.Utils;
import by.bririvik.omegatrade.network.PacketSyncTrade;
import by.bririvik.omegatrade.network.PacketTradeChat;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class TradeManager {

    /**
     * The manager of the running server, for the packet handlers and the trade window.
     */
    public static TradeManager instance;

    // Invited player's name -> inviter's name
    private final Map<String, String> invites = new HashMap<>();
    // Each trading player's name -> the trade
    private final Map<String, Trade> trades = new HashMap<>();

    // The inviter is side 0 and offers in slots 0-35, the invited player side 1 in slots 36-71.
    private static class Trade {
        /**
         * A player's position in this array is its side, which indexes money and ready and picks
         * its 36-slot range.
         */
        final EntityPlayerMP[] players;
        final IInventory inventory = new InventoryBasic("Trade", false, 72);
        /**
         * Sums are stored as action last received them; balances are compared with them only in
         * complete, when the money actually moves.
         */
        final int[] money = new int[2];
        final boolean[] ready = new boolean[2];

        Trade(EntityPlayerMP inviter, EntityPlayerMP invited) {
            players = new EntityPlayerMP[]{inviter, invited};
        }

        /**
         * Any player other than the inviter reads as side 1, so callers must pass one of the two
         * trade players.
         */
        int side(EntityPlayer player) {
            return players[0] == player ? 0 : 1;
        }
    }

    public TradeManager() {
        // Each new manager replaces the static instance that the trade window and the command
        // reach.
        instance = this;
    }

    public void invite(EntityPlayerMP sender, EntityPlayerMP target) {
        // Only one invite is pending per invited player: a second inviter overwrites the first,
        // and a reply naming the first is then ignored by respond.
        invites.put(target.func_70005_c_(), sender.func_70005_c_());
    }

    public void respond(EntityPlayerMP player, String senderName, boolean accept) {
        // Only a reply naming the inviter on record goes on; any other name returns here and
        // leaves the pending invite in place.
        if (!senderName.equals(invites.get(player.func_70005_c_()))) return;
        // The invite is removed before the remaining checks, so it is used up even when the
        // inviter has logged out or is already trading.
        invites.remove(player.func_70005_c_());
        // The inviter is looked up among online players by name, giving null when they have logged
        // out.
        EntityPlayerMP sender = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(senderName);
        if (sender == null || trades.containsKey(senderName)) return;
        if (!accept) {
            tell(sender, "§cИгрок " + player.func_70005_c_() + " отказался от обмена");
            return;
        }
        Trade trade = new Trade(sender, player);
        // Both names map to the same Trade, so packets from either player find it.
        for (EntityPlayerMP p : trade.players) trades.put(p.func_70005_c_(), trade);
        for (int side = 0; side < 2; side++) {
            // The GUI id carries the side, 0 for the inviter and 1 for the invited player.
            trade.players[side].openGui(OmegaTrade.instance, side, trade.players[side].field_70170_p, 0, 0, 0);
        }
        // Sent after both windows open, giving each player the partner's name along with zero
        // money and cleared flags.
        sync(trade);
    }

    public IInventory getInventory(EntityPlayer player) {
        Trade trade = trades.get(player.func_70005_c_());
        return trade == null ? null : trade.inventory;
    }

    // Type 0 sets the money offered, type 1 the ready flag (1 or 0).
    public void action(EntityPlayerMP player, int type, int value) {
        Trade trade = trades.get(player.func_70005_c_());
        if (trade == null) return;
        int side = trade.side(player);
        if (type == 0) trade.money[side] = value;
        else if (type == 1) trade.ready[side] = value == 1;
        // This check runs after every change, so the second player's ready completes the trade in
        // the same call. Unsetting ready or changing money only resyncs.
        if (trade.ready[0] && trade.ready[1]) complete(trade);
        else sync(trade);
    }

    public void chat(EntityPlayerMP player, String text) {
        Trade trade = trades.get(player.func_70005_c_());
        if (trade == null) return;
        for (EntityPlayerMP p : trade.players) {
            // The line goes to both players, the speaker included, as "name: text".
            OmegaTrade.NETWORK.sendTo(new PacketTradeChat(player.func_70005_c_() + ": " + text), p);
        }
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // cancel returns at once for a player who is not trading.
        cancel(event.player);
    }

    // Each offer goes back to its owner and the partner's window closes.
    public void cancel(EntityPlayer player) {
        Trade trade = trades.get(player.func_70005_c_());
        if (trade == null) return;
        // The trade is ended first, so the partner's window closing below finds no trade and does
        // not cancel a second time.
        end(trade);
        for (int side = 0; side < 2; side++) moveOffer(trade, side, trade.players[side]);
        // Only the partner's window is closed here: in the calls from the trade window and from
        // onLogout, the player passed in is the one whose window is closing or who has left.
        EntityPlayerMP partner = trade.players[1 - trade.side(player)];
        partner.func_71053_j();
        tell(partner, "§cИгрок " + player.func_70005_c_() + " отменил обмен");
    }

    private void complete(Trade trade) {
        for (int side = 0; side < 2; side++) {
            String name = trade.players[side].func_70005_c_();
            // Both balances are checked before anything moves, so a failure leaves items and money
            // where they were. For example, Alice with 100 offering 150 fails here, both flags go
            // back to false, and the players are resynced.
            if (Economy.getBalance(name) < trade.money[side]) {
                for (EntityPlayerMP p : trade.players) tell(p, "§cУ игрока " + name + " недостаточно средств");
                trade.ready[0] = trade.ready[1] = false;
                sync(trade);
                return;
            }
        }
        // Ending the trade before the windows close below keeps those closes from cancelling it,
        // as in cancel.
        end(trade);
        for (int side = 0; side < 2; side++) {
            EntityPlayerMP owner = trade.players[side], partner = trade.players[1 - side];
            // This side's offer goes to the partner, and the returned labels become the partner's
            // summary.
            List<String> got = moveOffer(trade, side, partner);
            int money = trade.money[side];
            // Balances are read fresh on each pass, so both transfers add up. For example, Alice
            // with 500 offering 150 and Bob with 0 offering nothing end at 350 and 150.
            Economy.setBalance(owner.func_70005_c_(), Economy.getBalance(owner.func_70005_c_()) - money);
            Economy.setBalance(partner.func_70005_c_(), Economy.getBalance(partner.func_70005_c_()) + money);
            // The money label follows the item labels, giving for example "item.264 x5, 150
            // рублей".
            if (money > 0) got.add(Utils.plurals(money, Utils.money));
            // Over the two passes, each player closes the other's window, so both windows close.
            partner.func_71053_j();
            tell(partner, "§aОбмен завершён! Вы получили: " + (got.isEmpty() ? "ничего" : String.join(", ", got)));
        }
    }

    // Windows closing after this cancel nothing
    private void end(Trade trade) {
        for (EntityPlayerMP p : trade.players) trades.remove(p.func_70005_c_());
    }

    // What doesn't fit is dropped for the player
    private List<String> moveOffer(Trade trade, int side, EntityPlayerMP to) {
        List<String> moved = new ArrayList<>();
        for (int slot = side * 36; slot < side * 36 + 36; slot++) {
            ItemStack stack = trade.inventory.func_70301_a(slot);
            if (stack == null) continue;
            // The slot is emptied before the stack is handed over, so the items never sit in both
            // places.
            trade.inventory.func_70299_a(slot, null);
            // The label is taken before the stack is added to the inventory, because merging into
            // existing stacks lowers its count.
            moved.add(stack.func_82833_r() + " x" + stack.field_77994_a);
            if (!to.field_71071_by.func_70441_a(stack)) to.func_71019_a(stack, false);
        }
        return moved;
    }

    private void sync(Trade trade) {
        for (int side = 0; side < 2; side++) {
            // Each player receives its own flag and money first, then the partner's, plus the
            // partner's name. For example, Alice on side 0 gets ready[0], ready[1], money[0],
            // money[1] and "Bob".
            EntityPlayerMP partner = trade.players[1 - side];
            OmegaTrade.NETWORK.sendTo(new PacketSyncTrade(trade.ready[side], trade.ready[1 - side], trade.money[side],
                    trade.money[1 - side], partner.func_70005_c_()), trade.players[side]);
        }
    }

    private void tell(EntityPlayerMP player, String text) {
        player.func_145747_a(new ChatComponentText(text));
    }
}
