// Minecraft 1.7.10 stand-in.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... values) {
        super(message, values);
    }
}
