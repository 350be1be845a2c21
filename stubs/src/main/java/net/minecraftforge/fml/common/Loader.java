// Stand-in for FML's loader on a dedicated server: loads one mod into the stand-in server.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Loader {

    /**
     * Builds the @Mod class, sets its @SidedProxy fields to their server side, registers the
     * static handlers of the @Mod.EventBusSubscriber classes it ships, syncs its @Config classes,
     * then posts the lifecycle events and server start to its @Mod.EventHandler methods.
     */
    public static void load(MinecraftServer server, String modClassName) throws Exception {
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(proxy.serverSide()).getConstructor().newInstance());
            }
        }
        Path source = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source, null).getPath("/");
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace('/', '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                // Forge reads the subscriber's sides and registers it on its own main bus; here
                // every one goes to the server's bus whatever its side.
                server.eventBus.register(type, null, SubscribeEvent.class);
            }
            if (type.isAnnotationPresent(Config.class)) {
                ConfigManager.register(type);
            }
        }
        ConfigManager.sync(mod.modid(), Config.Type.INSTANCE);
        EventBus lifecycle = new EventBus();
        lifecycle.register(modClass, instance, Mod.EventHandler.class);
        // Forge posts more lifecycle events than these four, such as construction, load complete,
        // server about to start and server started.
        lifecycle.post(new FMLPreInitializationEvent());
        lifecycle.post(new FMLInitializationEvent());
        lifecycle.post(new FMLPostInitializationEvent());
        lifecycle.post(new FMLServerStartingEvent(server));
        System.out.println("Loaded " + mod.name() + " " + mod.version());
    }
}
