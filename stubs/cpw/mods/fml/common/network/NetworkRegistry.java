// FML 1.7.10 stand-in.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();
    public final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    public final Map<String, IGuiHandler> guiHandlers = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        // Stored under the mod's class name with no check; FML needs a loaded mod's container and
        // throws without one.
        guiHandlers.put(mod.getClass().getName(), handler);
    }

    /** A stand-in game packet: kind, player, channel, bytes. */
    public void receive(Object[] packet, MessageContext context) {
        channels.get((String) packet[2]).receive((byte[]) packet[3], context);
    }
}
