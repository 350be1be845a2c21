// Stand-in for Minecraft 1.12.2's EntityXPOrb.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityXPOrb extends Entity {

    public EntityXPOrb() {
        super("xp_orb");
    }
}
