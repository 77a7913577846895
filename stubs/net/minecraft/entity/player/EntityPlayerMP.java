// Minecraft 1.7.10 stand-in.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.command.ICommandSender;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICommandSender {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    public int field_71139_cq;

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        // Only the unformatted text is sent; the game sends the styled component.
        MinecraftServer.func_71276_C().send("chat", this, message.func_150260_c());
    }

    public void func_71117_bO() { field_71139_cq = field_71139_cq % 100 + 1; }

    public void func_71053_j() {
        MinecraftServer.func_71276_C().send("close", this, field_71070_bA.field_75152_c);
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        Object container = NetworkRegistry.INSTANCE.guiHandlers.get(mod.getClass().getName()).getServerGuiElement(id, this, world, x, y, z);
        if (container == null) return;
        func_71117_bO();
        func_71128_l();
        MinecraftServer.func_71276_C().send("open", this, mod.getClass().getName(), id, field_71139_cq);
        field_71070_bA = (Container) container;
        // The game also adds the player to the container's listeners; this stub doesn't.
        field_71070_bA.field_75152_c = field_71139_cq;
    }
}
