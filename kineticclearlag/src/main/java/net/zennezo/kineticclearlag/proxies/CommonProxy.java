/*
 * Declares an item-renderer registration method whose empty body makes every call do nothing.
 */
package net.zennezo.kineticclearlag.proxies;

import net.minecraft.item.Item;

public class CommonProxy
{

    public void registerItemRenderer(Item item, int meta, String id){}


}
