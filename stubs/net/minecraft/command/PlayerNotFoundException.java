// Minecraft 1.7.10 stand-in.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() {
        // Gives English text, where the game uses a translation key.
        super("That player cannot be found");
    }
}
