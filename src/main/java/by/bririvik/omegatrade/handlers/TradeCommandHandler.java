/*
 * Defines the /trade command, which sends a trade invitation from one player to another. Running
 * it needs one argument. It resolves the sender and the named target as server players and refuses
 * a target that is the sender. It then records the invite in TradeManager, sends the target's
 * client a PacketTradeInvite carrying the sender's name, and confirms to the sender in chat.
 */
package by.bririvik.omegatrade.handlers;

import by.bririvik.omegatrade.OmegaTrade;
import by.bririvik.omegatrade.network.PacketTradeInvite;
import by.bririvik.omegatrade.server.TradeManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class TradeCommandHandler extends CommandBase {

    @Override
    public String func_71517_b() {
        return "trade";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/trade <player>";
    }

    // Open to every player
    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // This check comes before any player lookup, so a bare /trade reports the usage text
        // rather than a missing player.
        if (args.length < 1) throw new WrongUsageException(func_71518_a(sender));
        EntityPlayerMP player = func_71521_c(sender);
        EntityPlayerMP target = func_82359_c(sender, args[0]);
        if (target == player) throw new CommandException("Нельзя предложить обмен самому себе");

        TradeManager.instance.invite(player, target);
        OmegaTrade.NETWORK.sendTo(new PacketTradeInvite(player.func_70005_c_()), target);
        sender.func_145747_a(new ChatComponentText("§aПредложение обмена отправлено игроку " + target.func_70005_c_()));
    }
}
