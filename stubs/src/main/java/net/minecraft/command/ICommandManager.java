// Stand-in for Minecraft 1.12.2's ICommandManager.
package net.minecraft.command;

public interface ICommandManager {

    /** Runs one command line as the sender; 1 when it ran, 0 when it failed. */
    int func_71556_a(ICommandSender sender, String line);
}
