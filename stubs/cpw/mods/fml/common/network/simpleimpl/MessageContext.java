// FML 1.7.10 stand-in.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(Side side, NetHandlerPlayServer serverHandler) {
        this.side = side;
        this.serverHandler = serverHandler;
    }

    /**
     * FML's MessageContext also has getClientHandler, absent here.
     */
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
