// Stand-in for Minecraft 1.12.2's EntityMob: every hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;

public class EntityMob extends Entity {

    public EntityMob(String id) {
        super(id);
    }
}
