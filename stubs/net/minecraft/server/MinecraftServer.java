// Minecraft 1.7.10 stand-in, also the stand-in game's server: players, commands, packets, slot sync.
package net.minecraft.server;

import by.bririvik.omegaeco.Economy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

import standin.Game;

public class MinecraftServer implements Consumer<Object[]> {
    private static MinecraftServer instance;
    public final Map<String, ICommand> commands = new HashMap<>();
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final World world = new World(false);
    private final Consumer<Object[]> clients;

    public MinecraftServer(String name, Consumer<Object[]> clients, String mod) throws ReflectiveOperationException {
        instance = this;
        this.clients = clients;
        FMLCommonHandler.instance().loadMod(mod, new FMLInitializationEvent(), new FMLServerStartingEvent());
    }

    public static MinecraftServer func_71276_C() { return instance; }
    public ServerConfigurationManager func_71203_ab() { return configurationManager; }

    public void send(String kind, EntityPlayerMP to, Object... values) {
        clients.accept(Game.packet(kind, to.func_70005_c_(), values));
    }

    @Override
    public void accept(Object[] packet) {
        String name = (String) packet[1], arg = String.valueOf(packet[2]);
        EntityPlayerMP player = configurationManager.func_152612_a(name);
        switch ((String) packet[0]) {
            case "join":
                if (player == null) configurationManager.field_72404_b.add(new EntityPlayerMP(world, name));
                Economy.setBalance(name, arg.isEmpty() ? 0 : Integer.parseInt(arg));
                break;
            case "quit":
                FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
                configurationManager.field_72404_b.remove(player);
                break;
            case "give":
                String[] item = arg.split(" ");
                player.field_71071_by.func_70441_a(new ItemStack(Item.func_150899_d(Integer.parseInt(item[0])), Integer.parseInt(item[1]), 0));
                break;
            case "say":
                if (arg.startsWith("/")) command(player, arg.substring(1).split(" "));
                else for (EntityPlayerMP p : configurationManager.field_72404_b) p.func_145747_a(new ChatComponentText("<" + name + "> " + arg));
                break;
            case "inv":
                InventoryPlayer inventory = player.field_71071_by;
                for (int i = 0; i < inventory.field_70462_a.length; i++)
                    if (inventory.field_70462_a[i] != null) print(name, "inventory " + i + ": " + inventory.field_70462_a[i]);
                if (inventory.func_70445_o() != null) print(name, "cursor: " + inventory.func_70445_o());
                print(name, "balance: " + Economy.getBalance(name));
                break;
            case "mod":
                NetworkRegistry.INSTANCE.receive(packet, new MessageContext(Side.SERVER, player.field_71135_a));
                break;
            case "click":
                if (player.field_71070_bA.field_75152_c == (Integer) packet[2]) player.field_71070_bA.func_75144_a((Integer) packet[3], 0, 0, player);
                break;
            case "close":
                if (player.field_71070_bA.field_75152_c == (Integer) packet[2]) player.func_71128_l();
                break;
        }
        configurationManager.field_72404_b.forEach(this::sendChanges);
    }

    private static void print(String player, String line) {
        System.out.println("[" + player + "] " + line);
    }

    private void command(EntityPlayerMP player, String[] words) {
        ICommand command = commands.get(words[0]);
        try {
            // These errors are English text here, where the game's command manager uses
            // translation keys.
            if (command == null) throw new CommandException("Unknown command. Try /help for a list of commands");
            if (!command.func_71519_b(player)) throw new CommandException("You do not have permission to use this command.");
            command.func_71515_b(player, Arrays.copyOfRange(words, 1, words.length));
        } catch (WrongUsageException e) {
            player.func_145747_a(new ChatComponentText("§cUsage: " + e.getMessage()));
        } catch (CommandException e) {
            player.func_145747_a(new ChatComponentText("§c" + e.getMessage()));
        }
    }

    private void sendChanges(EntityPlayerMP player) {
        Container open = player.field_71070_bA;
        for (int i = 0; i < open.field_75151_b.size(); i++) {
            ItemStack stack = open.func_75139_a(i).func_75211_c();
            // Compares only the item id and count text, so a change of damage or tag alone is not
            // sent, unlike the game, which compares whole stacks.
            if (String.valueOf(stack).equals(String.valueOf(open.field_75153_a.get(i)))) continue;
            open.field_75153_a.set(i, stack == null ? null : stack.func_77946_l());
            send("slot", player, open.field_75152_c, i, stack == null ? 0 : Item.func_150891_b(stack.func_77973_b()), stack == null ? 0 : stack.field_77994_a);
        }
    }
}
