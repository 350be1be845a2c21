// Stand-in for Forge's @Config: a class whose static fields ConfigManager keeps in config/<name>.cfg.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {

    String modid();

    String name();

    Type type();

    String category();

    enum Type { INSTANCE }

    /** The lines written above the field in the file. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Comment {
        String[] value();
    }
}
