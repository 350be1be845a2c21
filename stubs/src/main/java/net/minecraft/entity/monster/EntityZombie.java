// Stand-in for Minecraft 1.12.2's EntityZombie.
package net.minecraft.entity.monster;

public class EntityZombie extends EntityMob {

    public EntityZombie() {
        super("zombie");
    }
}
