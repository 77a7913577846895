// FML 1.7.10 stand-in.
package cpw.mods.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    public void registerServerCommand(ICommand command) {
        // Only the command's name is registered; the real command manager also registers its
        // aliases.
        MinecraftServer.func_71276_C().commands.put(command.func_71517_b(), command);
    }
}
