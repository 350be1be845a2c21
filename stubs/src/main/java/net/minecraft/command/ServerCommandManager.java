// Stand-in for Minecraft 1.12.2's ServerCommandManager: runs the mods' registered commands by name
// and the few vanilla ones that the mod issues or that a user needs in place of playing.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class ServerCommandManager implements ICommandManager {

    private static final Pattern ENTITY_TYPE = Pattern.compile("@e\\[type=(\\w+)]");
    private final Map<String, CommandBase> commands = new HashMap<>();
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    public void register(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** What a command offers for the last word of a typed line. */
    public List<String> tabComplete(ICommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        return commands.get(words[0]).func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), null);
    }

    @Override
    public int func_71556_a(ICommandSender sender, String line) {
        String typed = line.startsWith("/") ? line.substring(1) : line;
        String[] words = typed.split(" ");
        try {
            CommandBase command = commands.get(words[0]);
            if (command != null) {
                command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
            } else {
                // Minecraft registers its vanilla commands as command objects too, so it has no
                // second path like this; here an unregistered name falls to a fixed set of a few
                // commands.
                runVanilla(sender, typed.split(" ", 3));
            }
            return 1;
        } catch (CommandException | RuntimeException e) {
            sender.func_145747_a(new TextComponentString("Could not run \"" + line + "\": " + e.getMessage()));
            return 0;
        }
    }

    /** words: the command, its first argument and the rest of the line. */
    private void runVanilla(ICommandSender sender, String[] words) throws CommandException {
        World world = sender.func_130014_f_();
        switch (words[0]) {
            case "kill":
                // Minecraft's kill takes any selector or player name, but this stub knows only
                // @e[type=ID].
                Matcher selector = ENTITY_TYPE.matcher(words[1]);
                if (!selector.matches()) {
                    throw new CommandException("only @e[type=ID] is known here");
                }
                for (Entity entity : world.field_72996_f) {
                    if (entity.id.equals(selector.group(1))) {
                        entity.func_70106_y();
                    }
                }
                break;
            case "tellraw":
                showAll(world, words[1], words[2], false);
                break;
            case "title":
                // Only the actionbar mode is handled; Minecraft's title also has title, subtitle,
                // clear, reset and times.
                String[] title = words[2].split(" ", 2);
                if (!"actionbar".equals(title[0])) {
                    throw new CommandException("only actionbar is known here");
                }
                showAll(world, words[1], title[1], true);
                break;
            case "summon":
                // The third word becomes a player's name or an item's display name, where
                // Minecraft's summon takes a position and NBT.
                String name = words.length > 2 ? words[2] : "";
                if ("player".equals(words[1])) {
                    world.field_73010_i.add(new EntityPlayer(name));
                } else {
                    world.field_72996_f.add(create(words[1], name));
                }
                sender.func_145747_a(new TextComponentString("Object successfully summoned"));
                break;
            // config is not a Minecraft command.
            case "config":
                server.eventBus.post(new ConfigChangedEvent.OnConfigChangedEvent(words[1]));
                break;
            case "stop":
                sender.func_145747_a(new TextComponentString("Stopping the server"));
                server.running = false;
                break;
            default:
                throw new CommandException("unknown command");
        }
    }

    private static void showAll(World world, String target, String json, boolean actionBar) throws CommandException {
        if (!"@a".equals(target)) {
            throw new CommandException("only @a is known here");
        }
        ITextComponent text = ITextComponent.Serializer.func_150699_a(json);
        for (EntityPlayer player : world.field_73010_i) {
            player.func_146105_b(text, actionBar);
        }
    }

    private static Entity create(String id, String name) throws CommandException {
        switch (id) {
            case "item":
                return new EntityItem(new ItemStack(name));
            case "xp_orb":
                return new EntityXPOrb();
            case "zombie":
                return new EntityZombie();
            case "husk":
            case "zombie_villager":
            case "zombie_pigman":
                return new EntityZombie(id);
            case "cave_spider":
                return new EntitySpider(id);
            case "skeleton":
                return new EntitySkeleton();
            case "spider":
                return new EntitySpider();
            case "creeper":
                return new EntityCreeper();
            default:
                throw new CommandException("unknown entity " + id);
        }
    }
}
