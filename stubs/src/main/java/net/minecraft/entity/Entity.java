// Stand-in for Minecraft 1.12.2's Entity.
package net.minecraft.entity;

public class Entity {

    /** The entity id that kill @e[type=…] and summon match. */
    public final String id;
    /** Set by func_70106_y; the world drops dead entities during its tick. */
    public boolean dead;

    public Entity(String id) {
        this.id = id;
    }

    /** Marks the entity dead. */
    public void func_70106_y() {
        dead = true;
    }
}
