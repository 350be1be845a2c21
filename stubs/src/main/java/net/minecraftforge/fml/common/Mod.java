// Stand-in for Forge's @Mod: marks the mod's main class, which the Loader reads.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String modid();

    String name();

    String version();

    String acceptableRemoteVersions();

    String acceptedMinecraftVersions();

    /** A method of the mod's class that gets the lifecycle event it takes. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }

    /** A class whose static @SubscribeEvent methods go on the event bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
    }
}
