// Stand-in for Minecraft 1.12.2's EntityPlayer: a player who prints what they are shown.
package net.minecraft.entity.player;

import net.minecraft.util.text.ITextComponent;

public class EntityPlayer {

    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    /** Shows the text in the action bar, or in chat. */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        System.out.println(name + (actionBar ? " [action bar] " : " [chat] ") + component);
    }
}
