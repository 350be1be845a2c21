/*
 * Reads the @SidedProxy annotation on Main's public proxy field and checks that the client-side
 * and server-side class names each load and are CommonProxy types.
 */
package net.zennezo.kineticclearlag;

import static org.junit.Assert.assertTrue;

import net.zennezo.kineticclearlag.proxies.CommonProxy;
import net.minecraftforge.fml.common.SidedProxy;

import org.junit.Test;

public class MainTest {

    @Test
    public void bothSidedProxyClassesLoadAsCommonProxies() throws Exception {
        SidedProxy proxy = Main.class.getField("proxy").getAnnotation(SidedProxy.class);
        for (String side : new String[] {proxy.clientSide(), proxy.serverSide()}) {
            // The message is the class name, so a failure names the side at fault.
            assertTrue(side, CommonProxy.class.isAssignableFrom(Class.forName(side)));
        }
    }
}
