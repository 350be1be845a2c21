/*
 * Implements a server command that, given "clear" and one of "hostiles", "items" or "xporbs",
 * walks the entity list of the sender's world and makes the same per-entity call the tick handler
 * makes on each entity of that class, then reports the count to the sender. Items whose name
 * string is in KClearLagConfig.GroundItemWhitelist are skipped. Partial or wrong argument lists
 * only get a hint back. The enabled and per-category switches of the config are never read here,
 * so the command still works when automatic clearing is off.
 */
package net.zennezo.kineticclearlag;

import java.util.List;

import javax.annotation.Nullable;

import net.zennezo.kineticclearlag.util.config.KClearLagConfig;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import scala.actors.threadpool.Arrays;

public class KLag extends CommandBase {

    @Override
    public String func_71517_b() {
        return "KLag";
    }

    @Override
    public int func_82362_a() {
        return 4;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "KLag clear (entity type)";
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Suggestions depend only on how many arguments are present: the first position offers
        // "clear", the second the three entity types, and any later position just "KLag".
        if (args.length == 1) return func_71530_a(args, "clear");
        if (args.length == 2) return func_71530_a(args, "hostiles", "items", "xporbs");
        return func_71530_a(args, "KLag");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // These checks are exclusive by argument count, so at most one hint goes out; three or
        // more arguments get no reply at all.
        if(args.length == 0) {
            sender.func_145747_a(new TextComponentString("KLag ->clear (entity type)<-"));
        }

        if(args.length == 1) {
            sender.func_145747_a(new TextComponentString("KLag clear ->(entity type)<-"));
        }
        // "clear" is matched ignoring case, so "CLEAR items" is accepted; anything else in first
        // place only gets the full usage back.
        if(args.length == 2 && !"clear".equalsIgnoreCase(args[0])) {
            sender.func_145747_a(new TextComponentString("KLag clear (entity type)"));
        }

        // Type names also ignore case; an unknown type after "clear" sends nothing, because none
        // of the three blocks below matches it.
        if(args.length == 2 && "clear".equalsIgnoreCase(args[0])) {
            if("xporbs".equalsIgnoreCase(args[1])) {
                int cleared = 0;
                List<Entity> entity = sender.func_130014_f_().field_72996_f;

                try {
                for(int i = 0; i < entity.size(); i++) {

                        if(entity.get(i) instanceof EntityXPOrb) {
                            entity.get(i).func_70106_y();
                            cleared++;
                        }
                    }
                } finally {
                    // Sent from finally, so if the loop throws, the sender still hears how many
                    // were cleared before the failure, and the exception then propagates.
                    sender.func_145747_a(new TextComponentString("Cleared " + cleared + " Entities"));
                    cleared = 0;
                }
            }

            if("hostiles".equalsIgnoreCase(args[1])) {
                int cleared = 0;
                List<Entity> entity = sender.func_130014_f_().field_72996_f;

                try {
                    for(int i = 0; i < entity.size(); i++) {

                        if(entity.get(i) instanceof EntityMob) {
                            entity.get(i).func_70106_y();
                            cleared++;
                        }
                    }
                } finally {

                    sender.func_145747_a(new TextComponentString("Cleared " + cleared + " Entities"));
                }
            }
            if("items".equalsIgnoreCase(args[1])) {
                int cleared = 0;
                List<Entity> entity = sender.func_130014_f_().field_72996_f;

                try {
                    for(int i = 0; i < entity.size(); i++) {

                        if(entity.get(i) instanceof EntityItem) {
                            EntityItem item = (EntityItem) entity.get(i);
                            // List.contains uses equals, so a name must match an entry exactly,
                            // case included: with the default entry "Diamond Block", an item
                            // reporting "diamond block" is still cleared.
                            if(Arrays.asList(KClearLagConfig.GroundItemWhitelist).contains(item.func_92059_d().func_82833_r())) {
                                System.out.print("\n" + item.func_92059_d().func_82833_r() + " is on the whitelist, ignoring...");
                            } else {
                                System.out.print("\n Cleared " + item.func_92059_d().func_82833_r() + "\n");

                                entity.get(i).func_70106_y();
                                cleared++;
                            }
                        }
                    }
                } finally {

                    sender.func_145747_a(new TextComponentString("Cleared " + cleared + " Entities"));
                }
            }
        }
    }
}
