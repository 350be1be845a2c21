package net.zennezo.kineticclearlag.util.handlers;

import net.zennezo.kineticclearlag.util.config.KClearLagConfig;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Registered by annotation, so onEvent must stay static to be found.
 */
@Mod.EventBusSubscriber
public class KLagHandler {

    public static int itemcountdown = 200;
    /**
     * Each mob countdown starts at 100 and drops by one on every call where its count meets the
     * limit. At 0 the kill runs and the value resets to 100. The fields are static, so all worlds
     * share them.
     */
    public static int spidercountdown = 100;
    public static int skeletoncountdown = 100;
    public static int zombiecountdown = 100;
    public static int creepercountdown = 100;
    public static int expcountdown = 100;

    public static boolean itemclear = false;
    public static int itemclearnotifycd = 0;

    public static boolean zombieclear = false;

    public static boolean skeletonclear = false;

    public static boolean creeperclear = false;

    public static boolean spiderclear = false;

    public static boolean expclear = false;


    /**
     * Neither phase nor world is filtered, so this runs at START and END of each loaded world's
     * tick. One world at 20 ticks per second gives 40 calls per second, and every counter moves at
     * that rate.
     */
    @SubscribeEvent
    public static void onEvent(TickEvent.WorldTickEvent event) {
        if(KClearLagConfig.enabled == true) {
            if (KClearLagConfig.ItemClear == true) {

                itemclearnotifycd--;
                // Items have no countdown: the kill runs on every call where the count meets
                // MaxItemEntities.
                if(event.world.func_72907_a(EntityItem.class) >= KClearLagConfig.MaxItemEntities) {
                    // The type selector removes every matching entity, not only those above the
                    // limit.
                    event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=item]");
                    // 2 sends a chat line through tellraw; 1, below, sends an action bar title.
                    // The checks are independent, so any other value sends nothing.
                    if(KClearLagConfig.NotifyMessage == 2){
                        // The count in the message is read after the kill command has run. The
                        // JSON text uses escaped quotes inside the Java string.
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityItem.class) + " ground items\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                    }
                    if (KClearLagConfig.NotifyMessage == 1){
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityItem.class) + " ground items\",\"color\":\"gold\"}]");
                    }
                }
            }
            if(KClearLagConfig.SpiderClear == true) {
                // When the count drops below the limit, spidercountdown pauses without resetting,
                // and a later rise resumes from that value. Example: 100 qualifying calls in one
                // world at both phases is 50 ticks, about 2.5 seconds at 20 ticks per second.
                if (event.world.func_72907_a(EntitySpider.class) >= KClearLagConfig.MaxSpiderEntities) {
                    // This runs only at the start of a cycle. SpiderClear is already true inside
                    // this block, so spiderclear always ends false here.
                    if (spidercountdown == 100) {
                        spiderclear = true;
                        if (KClearLagConfig.SpiderClear == true)
                        {
                            spiderclear = false;
                        }
                    }
                    spidercountdown--;
                    // The order is kill, notify, reset. Resetting to exactly 100 makes the
                    // start-of-cycle check match again on the next qualifying call.
                    if (spidercountdown == 0) {
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=spider]");
                        if(KClearLagConfig.NotifyMessage == 2){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySpider.class) + " Spiders\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntitySpider.class) + " spiders\",\"color\":\"gold\"}]");
                        }
                        spidercountdown = 100;
                        spiderclear = true;
                    }
                }
            }
            // Same paused countdown cycle as spiders, driven by zombiecountdown.
            if(KClearLagConfig.ZombieClear == true) {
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
                        // The selector matches only the id zombie.
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=zombie]");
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
            // Same paused countdown cycle as spiders, driven by creepercountdown.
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
            // Same paused countdown cycle as spiders, driven by skeletoncountdown.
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
                        // The selector matches only the id skeleton.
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
            // Same paused countdown cycle as spiders, driven by expcountdown.
            if(KClearLagConfig.XPOrbClear == true) {
                if (event.world.func_72907_a(EntityXPOrb.class) >= KClearLagConfig.MaxXPOrbEntities) {
                    if (expcountdown == 100) {
                        expclear = true;
                        if (KClearLagConfig.XPOrbClear == true)
                        {
                            expclear = false;
                        }
                    }
                    expcountdown--;
                    if (expcountdown == 0) {
                        // xp_orb is the entity id this selector matches.
                        event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "kill @e[type=xp_orb]");
                        if(KClearLagConfig.NotifyMessage == 2){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "tellraw @a [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityXPOrb.class) + " XP Orbs\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":{\"text\":\"\",\"extra\":[{\"text\":\"Items lost to clear lag will not be refunded\",\"color\":\"red\"}]}}}]");
                        }
                        if (KClearLagConfig.NotifyMessage == 1){
                            event.world.func_73046_m().field_71321_q.func_71556_a(event.world.func_73046_m(), "title @a actionbar [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed " + event.world.func_72907_a(EntityXPOrb.class) + " XP Orbs\",\"color\":\"gold\"}]");
                        }
                        expcountdown = 100;
                        expclear = true;
                    }
                }
            }
        }
    }
}
