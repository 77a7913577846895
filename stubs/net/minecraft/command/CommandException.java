// Minecraft 1.7.10 stand-in.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Object... values) {
        // Formats at once with String.format, unlike the game, which keeps the values for later
        // translation.
        super(String.format(message, values));
    }
}
