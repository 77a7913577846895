// Minecraft 1.7.10 stand-in.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer {
    public final World field_70170_p;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    /**
     * Has no slots here, unlike the game's player container, which holds armour, crafting and
     * inventory slots.
     */
    public final Container field_71069_bz = new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) { return true; }
    };
    public Container field_71070_bA = field_71069_bz;
    private final String name;

    public EntityPlayer(World world, String name) {
        field_70170_p = world;
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    /** The stand-in world keeps no dropped items. */
    public void func_71019_a(ItemStack stack, boolean randomly) {}
}
