// Stand-in for Minecraft 1.12.2's World: its entities and players.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class World {

    /** The loaded entities. */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** The players in this world. */
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    private final MinecraftServer server;

    public World(MinecraftServer server) {
        this.server = server;
    }

    /** How many loaded entities are of the class or a subclass, dead ones not yet dropped included. */
    public int func_72907_a(Class<?> type) {
        int count = 0;
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity)) {
                count++;
            }
        }
        return count;
    }

    /** The server this world runs on. */
    public MinecraftServer func_73046_m() {
        return server;
    }
}
