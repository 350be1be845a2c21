// Stand-in for Minecraft 1.12.2's CommandBase: the members a mod's command overrides or calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase {

    /** The command's name, typed as the first word. */
    public abstract String func_71517_b();

    public abstract int func_82362_a();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos);

    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    /** The possibilities that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... possibilities) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String possibility : possibilities) {
            if (possibility.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(possibility);
            }
        }
        return matches;
    }
}
