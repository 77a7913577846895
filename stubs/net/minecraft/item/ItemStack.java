// Minecraft 1.7.10 stand-in.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.field_77994_a = count;
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }
    /**
     * Always 64 here, where the game uses the item's own limit.
     */
    public int func_77976_d() { return 64; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    public String func_82833_r() { return "item." + Item.func_150891_b(item); }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        // Shares the tag object, unlike the game's copy, which copies the tag too.
        copy.tag = tag;
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return Objects.equals(a.tag, b.tag);
    }

    /** The stand-in's stacking rule: moves what fits of other into this stack when both are the same item and tags. */
    public boolean merge(ItemStack other) {
        if (!func_77969_a(other) || !func_77970_a(this, other)) return false;
        int moved = Math.min(other.field_77994_a, func_77976_d() - field_77994_a);
        field_77994_a += moved;
        other.field_77994_a -= moved;
        return true;
    }

    @Override
    public String toString() {
        return Item.func_150891_b(item) + "x" + field_77994_a;
    }
}
