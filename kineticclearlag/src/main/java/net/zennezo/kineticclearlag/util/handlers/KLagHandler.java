/*
 * Runs automatic clears from the world tick event: on each END phase it compares the world's count
 * of several entity classes with limits from KClearLagConfig and, per category, runs a static
 * countdown down while the limit is exceeded. Ground items and hostile mobs use a 200-tick
 * countdown, warn that world's players when it starts and remove matches from the world's entity
 * list at zero. Spiders, zombies, creepers and skeletons use 100 ticks and kill through server
 * commands; XP orbs go at once. Categories run in a fixed order each tick, so the mob clear acts
 * before the per-type checks count.
 */
package net.zennezo.kineticclearlag.util.handlers;

import java.io.IOException;
import java.util.List;

import net.zennezo.kineticclearlag.util.config.KClearLagConfig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import scala.actors.threadpool.Arrays;

/**
 * The countdowns are static, so all worlds that raise tick events share one item counter and one
 * mob counter.
 * Registered by annotation, so onEvent must stay static to be found.
 */
@Mod.EventBusSubscriber
public class KLagHandler {

    /**
     * Starts at 200 so the first over-limit tick sends the warning; after a clear it is reset to
     * 201 so the next cycle's warning again lands on a tick that reads 200.
     */
    public static int itemcountdown = 200;
    public static int mobcountdown = 200;
    /**
     * The per-type countdowns start and reset at 100 with no warning step, so a type over its
     * limit is killed on its 100th qualifying tick.
     */
    public static int spidercountdown = 100;
    public static int skeletoncountdown = 100;
    public static int zombiecountdown = 100;
    public static int creepercountdown = 100;
    public static boolean itemclear = false;
    public static boolean mobclear = false;
    public static boolean expclear = false;

    public static boolean zombieclear = false;

    public static boolean skeletonclear = false;

    public static boolean creeperclear = false;

    public static boolean spiderclear = false;

    /**
     * Only the END phase is counted, so this runs once per tick of each loaded world. One world at
     * 20 ticks per second gives 20 calls per second, and every counter moves at that rate.
     */
    @SubscribeEvent
    public static void onEvent(TickEvent.WorldTickEvent event) throws IOException {

        if(event.phase != TickEvent.Phase.END) return;
        // Config flags are read on every call, so a synced change applies from the next tick; with
        // enabled false nothing below runs and every countdown keeps its value.
        if(KClearLagConfig.enabled != false) {
            if (KClearLagConfig.ItemClear == true) {
                KClearLagConfig.ItemClear = true;
            }
            if (KClearLagConfig.ItemClear != false) {
                // The limit is checked before the countdown each tick, so the countdown moves only
                // while items exceed it; if the count falls back, itemcountdown keeps its value
                // and a later rise resumes from there with no new warning.
                if (event.world.func_72907_a(EntityItem.class) > KClearLagConfig.MaxItemEntities) {
                    int cleared = 0;

                    // Example: from 200 this tick warns and decrements to 199; after 199 more
                    // over-limit ticks it reaches 0 and the clear runs on the 200th tick counted
                    // from the warning, the 10 seconds the message states at 20 ticks per second.
                    if (itemcountdown == 200) {
                        List<EntityPlayer> players = event.world.field_73010_i;
                        for (int i = 0; i < players.size(); i++) {
                            players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Too many Ground Items, they will be removed in 10 seconds\",\"color\":\"gold\"}]"), true);
                        }
                    }
                    // Decrements on every over-limit tick, warned or not; it cannot pass below
                    // zero since it only starts from 200 or 201 and is reset on reaching 0.
                    itemcountdown--;
                    if (itemcountdown == 0) {
                        try {
                            // Only this world's list is walked, though ticks of several worlds may
                            // have run the shared countdown down.
                            List<Entity> entity = event.world.field_72996_f;

                            for (int i = 0; i < entity.size(); i++) {

                                // Items are picked by class, and only those not whitelisted add to
                                // cleared.
                                if (entity.get(i) instanceof EntityItem) {
                                    EntityItem item = (EntityItem) entity.get(i);
                                    // Whitelisted items are just logged to the console and stay in
                                    // the world.
                                    if (Arrays.asList(KClearLagConfig.GroundItemWhitelist).contains(item.func_92059_d().func_82833_r())) {
                                        System.out.println("\n" + item.func_92059_d().func_82833_r() + " is on the whitelist, ignoring...");
                                    } else {
                                        entity.get(i).func_70106_y();
                                        cleared++;
                                    }
                                }
                            }
                        } finally {

                            // Set in finally so the countdown restarts even if the loop throws;
                            // 201 because no decrement follows this tick, the next over-limit tick
                            // brings it to 200, and the warning goes out on the tick after that.
                            itemcountdown = 201;
                            List<EntityPlayer> players = event.world.field_73010_i;
                            for (int i = 0; i < players.size(); i++) {
                                players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + cleared + " ground items\",\"color\":\"gold\"}]"), true);
                            }
                            cleared = 0;
                        }
                    }
                }
            }
            if(KClearLagConfig.MobClear == true) {
                KClearLagConfig.MobClear = true;
            }
            if (KClearLagConfig.MobClear != false) {
                // Counted by EntityMob, so zombies, spiders, creepers and skeletons are removed
                // here too once this overall limit is passed, before their own checks run this
                // tick.
                if (event.world.func_72907_a(EntityMob.class) > KClearLagConfig.MaxMobs) {
                    int cleared = 0;

                    if (mobcountdown == 200) {
                        List<EntityPlayer> players = event.world.field_73010_i;
                        for (int i = 0; i < players.size(); i++) {
                            players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Too many Hostile Mobs, they will be removed in 10 seconds\",\"color\":\"gold\"}]"), true);
                        }
                    }
                    mobcountdown--;
                    // At zero every EntityMob in this world's list gets the same call as the
                    // items; mobs have no whitelist.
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

                            // Same 201 reset as the item clear, with the same one-tick delay
                            // before the next warning.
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
            if(KClearLagConfig.SpiderClear == true) {
                // When the count drops below the limit, spidercountdown pauses without resetting,
                // and a later rise resumes from that value. Example: 100 qualifying calls in one
                // world is 100 ticks, 5 seconds at 20 ticks per second.
                if (event.world.func_72907_a(EntitySpider.class) >= KClearLagConfig.MaxSpiderEntities) {
                    if (spidercountdown == 100) {
                        spiderclear = true;
                        if (KClearLagConfig.SpiderClear == true)
                        {
                            spiderclear = false;
                        }
                    }
                    spidercountdown--;
                    if (spidercountdown == 0) {
                        // The type selector removes every matching entity, not only those above the
                        // limit.
                        // Cave spiders are spiders by class and counted above, so they go too.
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=spider]");
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=cave_spider]");
                        // Any NotifyMessage other than 1 or 2 leaves this clear silent; the number
                        // shown is counted after the kill commands have run.
                        if(KClearLagConfig.NotifyMessage == 2){
                            // Each command string is handed to the server's command handling with
                            // the server itself as the sender.
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySpider.class) + " Spiders\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySpider.class) + " spiders\",\"color\":\"gold\"}]");
                        }
                        // Back to 100 right after the kill, so if the world is still at or above
                        // the limit the next cycle starts on the next tick.
                        spidercountdown = 100;
                        spiderclear = true;
                    }
                }
            }
            if(KClearLagConfig.ZombieClear == true) {
                // Greater-or-equal here, unlike the strict checks for items, mobs and orbs; with
                // the default limit 50, exactly 50 zombies already count.
                if (event.world.func_72907_a(EntityZombie.class) >= KClearLagConfig.MaxZombieEntities) {
                    if (zombiecountdown == 100) {
                        zombieclear = true;
                        if (KClearLagConfig.ZombieClear == true)
                        {
                            zombieclear = false;
                        }
                    }
                    zombiecountdown--;
                    if (zombiecountdown == 0) {
                        // Each selector matches one id. Husks, zombie villagers and zombie pigmen are
                        // zombies by class and counted above, so each kind is killed.
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=zombie]");
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=husk]");
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=zombie_villager]");
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=zombie_pigman]");
                        if(KClearLagConfig.NotifyMessage == 2){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityZombie.class) + " Zombies\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityZombie.class) + " zombies\",\"color\":\"gold\"}]");
                        }
                        zombiecountdown = 100;
                        zombieclear = true;
                    }
                }
            }
            // Same 100-tick cycle as spiders and zombies, on its own countdown; only the creeper
            // id is killed.
            if(KClearLagConfig.CreeperClear == true) {
                if (event.world.func_72907_a(EntityCreeper.class) >= KClearLagConfig.MaxCreeperEntities) {
                    if (creepercountdown == 100) {
                        creeperclear = true;
                        if (KClearLagConfig.CreeperClear == true)
                        {
                            creeperclear = false;
                        }
                    }
                    creepercountdown--;
                    if (creepercountdown == 0) {
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=creeper]");
                        if(KClearLagConfig.NotifyMessage == 2){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityCreeper.class) + " Creepers\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityCreeper.class) + " creepers\",\"color\":\"gold\"}]");
                        }
                        creepercountdown = 100;
                        creeperclear = true;
                    }
                }
            }
            // Same 100-tick cycle again, with a single kill command for the skeleton id.
            if(KClearLagConfig.SkeletonClear == true) {
                if (event.world.func_72907_a(EntitySkeleton.class) >= KClearLagConfig.MaxSkeletonEntities) {
                    if (skeletoncountdown == 100) {
                        skeletonclear = true;
                        if (KClearLagConfig.SkeletonClear == true)
                        {
                            skeletonclear = false;
                        }
                    }
                    skeletoncountdown--;
                    if (skeletoncountdown == 0) {
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=skeleton]");
                        if(KClearLagConfig.NotifyMessage == 2){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySkeleton.class) + " Skeletons\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySkeleton.class) + " skeletons\",\"color\":\"gold\"}]");
                        }
                        skeletoncountdown = 100;
                        skeletonclear = true;
                    }
                }
            }
            if(KClearLagConfig.XPOrbClear == true) {
                // No countdown: once the count exceeds the limit, every orb in this world's list
                // gets the call on the same tick, and the notice goes out on each such tick.
                if (event.world.func_72907_a(EntityXPOrb.class) > KClearLagConfig.MaxXPOrbEntities) {
                    try {
                        List<Entity> entity = event.world.field_72996_f;

                        for (int i = 0; i < entity.size(); i++) {

                            if (entity.get(i) instanceof EntityXPOrb) {
                                entity.get(i).func_70106_y();

                            }
                        }
                    } finally {

                        // Sent from finally, so the notice also goes out if the loop throws;
                        // unlike the other categories it carries no count.
                        List<EntityPlayer> players = event.world.field_73010_i;
                        for (int i = 0; i < players.size(); i++) {
                            players.get(i).func_146105_b(ITextComponent.Serializer.func_150699_a("[\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removing excessive XP Orbs\",\"color\":\"gold\"}]"), true);

                        }
                    }
                }
            }
        }

    }
}
