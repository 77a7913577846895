// Minecraft 1.7.10 stand-in.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    private ItemStack cursor;

    @Override
    public ItemStack func_70301_a(int slot) { return field_70462_a[slot]; }
    @Override
    public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }
    public ItemStack func_70445_o() { return cursor; }
    public void func_70437_b(ItemStack stack) { cursor = stack; }

    /** Fills matching stacks, then empty slots; false, with what is left in the stack, when it doesn't all fit. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack held : field_70462_a) if (held != null) held.merge(stack);
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a == 0;
    }
}
