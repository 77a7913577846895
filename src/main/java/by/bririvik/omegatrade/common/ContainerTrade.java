package by.bririvik.omegatrade.common;

import by.bririvik.omegatrade.server.TradeManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * Slots sit where GuiTrade draws its grids: the own offer (editable), the partner's offer (read-only), the
 * inventory and the hotbar. Side 0 offers in trade slots 0-35, side 1 in 36-71.
 */
public class ContainerTrade extends Container {

    public ContainerTrade(InventoryPlayer playerInv, IInventory tradeInv, int side) {
        int own = side * 36, other = 36 - own;
        for (int i = 0; i < 36; i++) func_75146_a(new SlotTrade(tradeInv, own + i, 12 + i % 9 * 18, 49 + i / 9 * 18, true));
        for (int i = 0; i < 36; i++) func_75146_a(new SlotTrade(tradeInv, other + i, 186 + i % 9 * 18, 49 + i / 9 * 18, false));
        for (int i = 0; i < 27; i++) func_75146_a(new Slot(playerInv, 9 + i, 12 + i % 9 * 18, 160 + i / 9 * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(playerInv, i, 12 + i * 18, 218));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    // Closing the window on the server cancels the trade
    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        if (!player.field_70170_p.field_72995_K) TradeManager.instance.cancel(player);
    }
}
