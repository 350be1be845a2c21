// Stand-in for Forge's FMLPreInitializationEvent: a lifecycle event the Loader posts to the mod.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
