// Stand-in for Minecraft 1.12.2's EntityItem: an item stack lying on the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class EntityItem extends Entity {

    private final ItemStack stack;

    public EntityItem(ItemStack stack) {
        super("item");
        this.stack = stack;
    }

    /** The stack it holds. */
    public ItemStack func_92059_d() {
        return stack;
    }
}
