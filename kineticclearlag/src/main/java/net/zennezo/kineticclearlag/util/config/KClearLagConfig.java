/*
 * Holds the settings that KLagHandler reads on every world tick and that the KLag command reads
 * for its item whitelist. Each value is read from these static fields when used, so a change
 * applies on the next tick or command. Limits pair with on/off switches per category.
 */
package net.zennezo.kineticclearlag.util.config;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Forge fills these static fields from the "KClearLag" file by field name, so renaming a field
 * changes its key in the file.
 * With Type.INSTANCE, Forge reads and writes these static fields directly, under category
 * KClearLagConfig in KClearLag.cfg. The class is on the event bus only for the sync handler below.
 */
@Mod.EventBusSubscriber
@Config(modid = "kineticclearlag", name = "KClearLag", type = Config.Type.INSTANCE, category = "KClearLagConfig")

public class KClearLagConfig {

    /**
     * Shared by the timed item clear and the "items" command; each entry is compared with equals
     * against the string an item reports, so an empty array spares no ground item.
     */
    @Config.Comment({"Item whitelist for the ground item clear",
            "It will not clear any ground items put on this list",
            "(Caps Specific)"})
    public static String[] GroundItemWhitelist = {"Diamond Block"};

    /**
     * Compared with strict greater-than: at the default 200, 200 items start nothing and 201 start
     * the 200-tick countdown.
     */
    @Config.Comment({"The Maximum amount of Item Entites in your world before the clear lag kicks in",
            "It will clear item entities if there is more than this number"})
    public static int MaxItemEntities = 200;

    /**
     * Also strict greater-than against the XP orb count, and passing it removes every orb on that
     * same tick, with no countdown or whitelist.
     */
    @Config.Comment({"The Maximum amount of EXP Orb Entites in your world before the clear lag kicks in",
            "It will clear item entities if there is more than this number"})
    public static int MaxXPOrbEntities = 100;

    /**
     * Counted by the EntityMob class, so zombies, spiders, skeletons and creepers add to this
     * total as well as to their own limits below.
     */
    @Config.Comment({"The Maximum amount of Hostile Entities in your world before the clear lag kicks in",
            "It will clear Hostile entities if there is more than this number"})
    public static int MaxMobs = 150;

    /**
     * Read only by the spider, zombie, creeper and skeleton clears; any other value than 1 or 2
     * sends nothing, while item, mob and XP orb messages go out regardless.
     */
    @net.minecraftforge.common.config.Config.Comment({"Where the clear lag message will appear",

            "1 is action bar, 2 is chat, 0 will disable the message"})
    public static int NotifyMessage = 2;
    /**
     * The per-type limits use greater-or-equal: at the default 50, exactly 50 zombies already
     * start the 100-tick countdown.
     */
    @net.minecraftforge.common.config.Config.Comment({"The Maximum amount of Zombie Entites in your world before the clear lag kicks in",

            "It will clear Zombie entities if there is more than this number"})
    public static int MaxZombieEntities = 50;
    @net.minecraftforge.common.config.Config.Comment({"The Maximum amount of Spider Entites in your world before the clear lag kicks in",

            "It will clear Spider entities if there is more than this number"})
    public static int MaxSpiderEntities = 50;
    @net.minecraftforge.common.config.Config.Comment({"The Maximum amount of Skeleton Entites in your world before the clear lag kicks in",

            "It will clear Skeleton entities if there is more than this number"})
    public static int MaxSkeletonEntities = 50;
    @net.minecraftforge.common.config.Config.Comment({"The Maximum amount of Creeper Entites in your world before the clear lag kicks in",

            "It will clear Creeper entities if there is more than this number"})
    public static int MaxCreeperEntities = 50;

    /**
     * Reacts only to changes for this mod's id, then syncs the INSTANCE fields so edits made
     * through the config screen reach the static values read elsewhere.
     */
    @SubscribeEvent
    public static void onConfigChangedEvent(final ConfigChangedEvent.OnConfigChangedEvent event) {
        if (event.getModID().equals("kineticclearlag")) {
            ConfigManager.sync("kineticclearlag", Config.Type.INSTANCE); // Sync configs
        }
    }

    /**
     * Gates the whole tick handler; the KLag command does not read it.
     */
    @Config.Comment("Make this false to completely disable the mod")
    public static boolean enabled = true;

    /**
     * This and the switches below gate only the tick handler too.
     */
    @Config.Comment("Make this false to disable Items being cleared")
    public static boolean ItemClear = true;

    @Config.Comment("Make this false to disable Hostile Mobs being cleared")
    public static boolean MobClear = true;

    @Config.Comment("Make this false to disable XP Orbs being cleared")
    public static boolean XPOrbClear = true;

    @net.minecraftforge.common.config.Config.Comment({"Make this false to disable Skeleton Clear"})
    public static boolean SkeletonClear = true;

    @net.minecraftforge.common.config.Config.Comment({"Make this false to disable Zombie Clear"})
    public static boolean ZombieClear = true;

    @net.minecraftforge.common.config.Config.Comment({"Make this false to disable Spider Clear"})
    public static boolean SpiderClear = true;

    @net.minecraftforge.common.config.Config.Comment({"Make this false to disable Creeper Clear"})
    public static boolean CreeperClear = true;

}
