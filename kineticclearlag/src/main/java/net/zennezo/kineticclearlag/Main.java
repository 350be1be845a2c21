package net.zennezo.kineticclearlag;

import net.zennezo.kineticclearlag.proxies.CommonProxy;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * With acceptableRemoteVersions "*", clients may join with any version of this mod or without it.
 * Everything shown runs on the server.
 * The version range "[1.12.2]" is closed on both ends, so FML loads this mod only on 1.12.2. MODID
 * is also the key the config class and its sync check use.
 */
@Mod(
        modid = Main.MODID,
        name = Main.NAME,
        version = Main.VERSION,
        acceptableRemoteVersions = "*",
        acceptedMinecraftVersions = "[1.12.2]"
)
public class Main {
    public static final String MODID = "kineticclearlag";
    public static final String NAME = "Kinetic Clear Lag";
    public static final String VERSION = "1.3";

    /**
     * FML sets this field from these class-name strings, picking one by side. Moving or renaming
     * either proxy class breaks loading without a compile error.
     */
    @SidedProxy(
            clientSide = "net.zennezo.kineticclearlag.proxies.ClientProxy",
            serverSide = "net.zennezo.kineticclearlag.proxies.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // The command is registered on every server start, so each world load gets a fresh
        // instance.
        event.registerServerCommand(new KLag());

    }
}
