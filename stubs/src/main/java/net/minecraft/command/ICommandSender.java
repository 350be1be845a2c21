// Stand-in for Minecraft 1.12.2's ICommandSender.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {

    /** Sends a message to this sender. */
    void func_145747_a(ITextComponent component);

    /** The world this sender is in. */
    World func_130014_f_();
}
