// Stand-in for Minecraft 1.12.2's EntitySpider.
package net.minecraft.entity.monster;

public class EntitySpider extends EntityMob {

    public EntitySpider() {
        super("spider");
    }

    /** One of its kinds, which Minecraft makes subclasses: cave_spider. */
    public EntitySpider(String id) {
        super(id);
    }
}
