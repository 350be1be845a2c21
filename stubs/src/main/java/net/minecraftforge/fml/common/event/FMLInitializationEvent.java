// Stand-in for Forge's FMLInitializationEvent: a lifecycle event the Loader posts to the mod.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
