// Stand-in for Minecraft 1.12.2's EntityZombie.
package net.minecraft.entity.monster;

public class EntityZombie extends EntityMob {

    public EntityZombie() {
        super("zombie");
    }

    /** One of its kinds, which Minecraft makes subclasses: husk, zombie_villager and zombie_pigman. */
    public EntityZombie(String id) {
        super(id);
    }
}
