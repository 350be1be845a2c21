package net.zennezo.kineticclearlag.util.config;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Forge fills these static fields from the "KClearLag" file by field name, so renaming a field
 * changes its key in the file.
 */
@Mod.EventBusSubscriber
@Config(modid = "kineticclearlag", name = "KClearLag", type = Config.Type.INSTANCE, category = "KClearLagConfig")

public class KClearLagConfig {

    @Config.Comment({"Item whitelist for the ground item clear",
            "It will not clear any ground items put on this list",
            "(Caps Specific)"})
    public static String[] GroundItemWhitelist = {"Diamond Block"};

    @Config.Comment({"The Maximum amount of Item Entites in your world before the clear lag kicks in",
            "It will clear item entities if there is more than this number"})
    public static int MaxItemEntities;

    @Config.Comment({"The Maximum amount of EXP Orb Entites in your world before the clear lag kicks in",
            "It will clear item entities if there is more than this number"})
    public static int MaxXPOrbEntities;

    @Config.Comment({"The Maximum amount of Hostile Entities in your world before the clear lag kicks in",
            "It will clear Hostile entities if there is more than this number"})
    public static int MaxMobs;

    @SubscribeEvent
    public void onConfigChangedEvent(final ConfigChangedEvent.OnConfigChangedEvent event) {
        // The event fires for every mod's config screen, so only this mod's id triggers a sync.
        if (event.getModID().equals("kineticclearlag")) {
            ConfigManager.sync("kineticclearlag", Config.Type.INSTANCE); // Sync configs
        }
    }

    @Config.Comment("Make this false to completely disable the mod")
    public static boolean enabled = true;

    @Config.Comment("Make this false to disable Items being cleared")
    public static boolean ItemClear = true;

    @Config.Comment("Make this false to disable Hostile Mobs being cleared")
    public static boolean MobClear = true;

    @Config.Comment("Make this false to disable XP Orbs being cleared")
    public static boolean XPOrbClear = true;

}
