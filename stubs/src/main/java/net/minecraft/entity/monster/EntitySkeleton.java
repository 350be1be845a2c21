// Stand-in for Minecraft 1.12.2's EntitySkeleton.
package net.minecraft.entity.monster;

public class EntitySkeleton extends EntityMob {

    public EntitySkeleton() {
        super("skeleton");
    }
}
