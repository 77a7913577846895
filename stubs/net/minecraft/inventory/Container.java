// Minecraft 1.7.10 stand-in.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    /** What the client was last sent of each slot. */
    public List<ItemStack> field_75153_a = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public Slot func_75139_a(int slot) { return field_75151_b.get(slot); }

    public void func_75141_a(int slot, ItemStack stack) { func_75139_a(slot).func_75215_d(stack); }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    /**
     * Treats every click as a left click, ignoring button and mode, and returns the cursor stack,
     * unlike the game, which handles other clicks and returns the slot's earlier stack.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        Slot slot = func_75139_a(slotId);
        ItemStack held = player.field_71071_by.func_70445_o(), in = slot.func_75211_c();
        if (in == null) {
            if (held != null && slot.func_75214_a(held)) {
                slot.func_75215_d(held);
                held = null;
            }
        } else if (slot.func_82869_a(player)) {
            if (held == null) {
                slot.func_75215_d(null);
                held = in;
            } else if (slot.func_75214_a(held)) {
                if (in.merge(held)) {
                    if (held.field_77994_a == 0) held = null;
                } else {
                    slot.func_75215_d(held);
                    held = in;
                }
            }
        }
        player.field_71071_by.func_70437_b(held);
        return held;
    }
}
