// Stand-in for Minecraft 1.12.2's EntityCreeper.
package net.minecraft.entity.monster;

public class EntityCreeper extends EntityMob {

    public EntityCreeper() {
        super("creeper");
    }
}
