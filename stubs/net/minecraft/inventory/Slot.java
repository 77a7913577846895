// Minecraft 1.7.10 stand-in.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int index;
    public int field_75222_d;
    public final int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        this.index = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public boolean func_75214_a(ItemStack stack) { return true; }
    public boolean func_82869_a(EntityPlayer player) { return true; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }
    public boolean func_75216_d() { return func_75211_c() != null; }
    /**
     * Skips the game's change notice to the inventory after storing the stack.
     */
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(index, stack); }
}
