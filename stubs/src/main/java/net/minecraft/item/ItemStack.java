// Stand-in for Minecraft 1.12.2's ItemStack: a stack known by its display name.
package net.minecraft.item;

public class ItemStack {

    private final String displayName;

    public ItemStack(String displayName) {
        this.displayName = displayName;
    }

    /** The display name, as a player sees it. */
    public String func_82833_r() {
        return displayName;
    }
}
