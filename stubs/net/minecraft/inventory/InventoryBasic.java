// Minecraft 1.7.10 stand-in.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] stacks;

    /**
     * Ignores title and customName, which the game keeps for the inventory's name.
     */
    public InventoryBasic(String title, boolean customName, int size) {
        stacks = new ItemStack[size];
    }

    @Override
    public ItemStack func_70301_a(int slot) { return stacks[slot]; }
    @Override
    public void func_70299_a(int slot, ItemStack stack) { stacks[slot] = stack; }
}
