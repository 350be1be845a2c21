package net.zennezo.kineticclearlag.util.handlers;

import java.io.IOException;
import java.util.List;

import net.zennezo.kineticclearlag.util.config.KClearLagConfig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import scala.actors.threadpool.Arrays;

/**
 * The countdowns are static, so all worlds that raise tick events share one item counter and one
 * mob counter.
 */
@Mod.EventBusSubscriber
public class KLagHandler {

    /**
     * The counters count handler calls made while over the limit, not seconds. A counter only
     * moves while its count stays over the limit. If the count drops under, the counter stays
     * where it is and resumes later without a fresh warning.
     */
    public static int itemcountdown = 200;
    public static int mobcountdown = 200;
    public static boolean itemclear = false;
    public static boolean mobclear = false;
    public static boolean expclear = false;

    @SubscribeEvent
    public static void onEvent(TickEvent.WorldTickEvent event) throws IOException {

        KClearLagConfig.enabled = true;

        if(KClearLagConfig.enabled != false) {
            if (KClearLagConfig.ItemClear = true) {
                KClearLagConfig.ItemClear = true;
            }
            if (KClearLagConfig.ItemClear != false) {
                if (event.world.func_72907_a(EntityItem.class) > KClearLagConfig.MaxItemEntities) {
                    int cleared = 0;

                    // The warning goes out only when the counter is exactly 200, which is the
                    // first qualifying call of a cycle.
                    if (itemcountdown == 200) {
                        List<EntityPlayer> players = event.world.field_73010_i;
                        for (int i = 0; i < players.size(); i++) {
                            players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Too many Ground Items, they will be removed in 10 seconds\",\"color\":\"gold\"}]\""), true);
                        }
                    }
                    itemcountdown--;
                    // The clear happens 200 qualifying calls after the warning: 200 counts down to
                    // 199 on the warning call, and it reaches 0 on call 200.
                    if (itemcountdown == 0) {
                        try {
                            List<Entity> entity = event.world.field_72996_f;

                            for (int i = 0; i < entity.size(); i++) {

                                if (entity.get(i) instanceof EntityItem) {
                                    EntityItem item = (EntityItem) entity.get(i);
                                    if (Arrays.asList(KClearLagConfig.GroundItemWhitelist).contains(item.func_92059_d().func_82833_r())) {
                                        System.out.println("\n" + item.func_92059_d().func_82833_r() + " is on the whitelist, ignoring...");
                                    } else {
                                        entity.get(i).func_70106_y();
                                        cleared++;
                                    }
                                }
                            }
                        } finally {

                            // The counter resets to 201 because this call has already passed the
                            // warning check. The next qualifying call only brings it down to 200,
                            // and the call after that warns again.
                            itemcountdown = 201;
                            List<EntityPlayer> players = event.world.field_73010_i;
                            for (int i = 0; i < players.size(); i++) {
                                players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + cleared + " ground items\",\"color\":\"gold\"}]"), true);
                            }
                            // The finally block resets the counter and reports even if the scan
                            // throws, so a failed pass still starts a new cycle.
                            cleared = 0;
                        }
                    }
                }
            }
            if(KClearLagConfig.MobClear = true) {
                KClearLagConfig.MobClear = true;
            }
            if (KClearLagConfig.MobClear != false) {
                if (event.world.func_72907_a(EntityMob.class) > KClearLagConfig.MaxMobs) {
                    int cleared = 0;

                    if (mobcountdown == 200) {
                        List<EntityPlayer> players = event.world.field_73010_i;
                        for (int i = 0; i < players.size(); i++) {
                            players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Too many Hostile Mobs, they will be removed in 10 seconds\",\"color\":\"gold\"}]"), true);
                        }
                    }
                    mobcountdown--;
                    if (mobcountdown == 0) {
                        try {
                            List<Entity> entity = event.world.field_72996_f;

                            for (int i = 0; i < entity.size(); i++) {

                                if (entity.get(i) instanceof EntityMob) {
                                    entity.get(i).func_70106_y();
                                    cleared++;
                                }
                            }
                        } finally {

                            // This works the same as the item reset: the counter goes to 201 so
                            // the next cycle warns one call later.
                            mobcountdown = 201;
                            List<EntityPlayer> players = event.world.field_73010_i;
                            for (int i = 0; i < players.size(); i++) {
                                players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + cleared + " hostile mobs\",\"color\":\"gold\"}]"), true);
                            }
                            cleared = 0;
                        }
                    }
                }
            }
            // Orbs have no countdown. They are removed on the same call the count goes over the
            // limit, and players get the notice on every such call.
            if (event.world.func_72907_a(EntityXPOrb.class) > KClearLagConfig.MaxXPOrbEntities) {
                try {
                    List<Entity> entity = event.world.field_72996_f;

                    for (int i = 0; i < entity.size(); i++) {

                        if (entity.get(i) instanceof EntityXPOrb) {
                            entity.get(i).func_70106_y();

                        }
                    }
                } finally {

                    List<EntityPlayer> players = event.world.field_73010_i;
                    for (int i = 0; i < players.size(); i++) {
                        players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removing excessive XP Orbs\",\"color\":\"gold\"}]"), true);

                    }
                }
            }
        }

    }
}
