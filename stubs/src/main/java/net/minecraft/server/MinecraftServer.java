// Stand-in for Minecraft 1.12.2's dedicated server: one world, ticked 20 times a second, and the
// console, which runs the lines typed on standard input as commands between ticks.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {

    public final EventBus eventBus = new EventBus();
    /** The command manager. */
    public final ICommandManager field_71321_q = new ServerCommandManager(this);
    public final World world = new World(this);
    public boolean running = true;

    /** Starts the server with the mod whose @Mod class is named, in place of a scan of the mods folder. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Loader.load(server, args[0]);
        Queue<String> typed = new ConcurrentLinkedQueue<>();
        Thread console = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    typed.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        console.setDaemon(true);
        console.start();
        System.out.println("Done! Type a command, or stop to end.");
        for (long next = System.currentTimeMillis(); server.running; next += 50) {
            server.tick();
            for (String line = typed.poll(); line != null; line = typed.poll()) {
                server.field_71321_q.func_71556_a(server, line);
            }
            Thread.sleep(Math.max(0, next + 50 - System.currentTimeMillis()));
        }
    }

    /** One tick of the world: the START event, dead entities dropped, the END event. */
    public void tick() {
        eventBus.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.field_72996_f.removeIf(entity -> entity.dead);
        eventBus.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    /** The console prints what it is sent. */
    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println(component);
    }

    @Override
    public World func_130014_f_() {
        return world;
    }
}
