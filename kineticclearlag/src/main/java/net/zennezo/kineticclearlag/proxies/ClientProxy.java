package net.zennezo.kineticclearlag.proxies;

/**
 * The proxy FML picks on a client. Nothing shown needs more than the common side.
 */
public class ClientProxy extends CommonProxy
{
}
