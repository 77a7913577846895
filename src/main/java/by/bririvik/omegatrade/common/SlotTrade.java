/*
 * A container slot whose two overridden checks, one taking a stack and one a player, both ignore
 * their argument and return the flag given to the constructor, so one boolean fixes the slot's
 * editability.
 */
package by.bririvik.omegatrade.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotTrade extends Slot {
    private final boolean canEdit;
    public SlotTrade(IInventory inv, int id, int x, int y, boolean edit) {
        super(inv, id, x, y);
        this.canEdit = edit;
    }
    @Override
    public boolean func_75214_a(ItemStack stack) { return canEdit; }
    @Override
    public boolean func_82869_a(EntityPlayer player) { return canEdit; } 
}
