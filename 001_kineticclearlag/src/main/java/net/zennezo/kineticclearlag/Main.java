package net.zennezo.kineticclearlag;

import net.zennezo.kineticclearlag.proxies.CommonProxy;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * With acceptableRemoteVersions "*", clients may join with any version of this mod or without it.
 * Everything shown runs on the server.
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

    @SidedProxy(
            clientSide = "net.zennezo.kineticclearlag.proxies.ClientProxy",
            serverSide = "net.zennezo.kineticclearlag.proxies.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // The command is registered on every server start, so each world load gets a fresh
        // instance.
        event.registerServerCommand(new KLag());

    }
}
