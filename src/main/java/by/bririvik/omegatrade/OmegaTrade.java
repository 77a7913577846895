/*
 * Sets up the mod's networking, GUI handling and server-side trade logic. During initialization it
 * creates one message channel, registers each trade packet with a sequential id and the side that
 * handles it, and registers the GUI handler. On the client it also puts a single invite handler on
 * both event buses. When a server starts it adds the trade command and registers a new trade
 * manager on the FML bus. Other classes send through the static channel, which stays null until
 * init has run.
 */
package by.bririvik.omegatrade;

import by.bririvik.omegatrade.client.TradeInviteHandler;
import by.bririvik.omegatrade.handlers.TradeCommandHandler;
import by.bririvik.omegatrade.handlers.TradeGuiHandler;
import by.bririvik.omegatrade.network.PacketSyncTrade;
import by.bririvik.omegatrade.network.PacketTradeAction;
import by.bririvik.omegatrade.network.PacketTradeChat;
import by.bririvik.omegatrade.network.PacketTradeInvite;
import by.bririvik.omegatrade.network.PacketTradeResponse;
import by.bririvik.omegatrade.server.TradeManager;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "omegatrade", name = "OmegaTrade", version = "1.0")
public class OmegaTrade {

    @Mod.Instance("omegatrade")
    public static OmegaTrade instance;
    public static SimpleNetworkWrapper NETWORK;
    public static final String MODID = "omegatrade";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

        // Ids are handed out in registration order, 0 to 5 here, so client and server must
        // register the same messages in the same order; inserting a line shifts every later id.
        int id = 0;

        // Приглашение: сервер -> клиент; ответ: клиент -> сервер
        NETWORK.registerMessage(PacketTradeInvite.Handler.class, PacketTradeInvite.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketTradeResponse.Handler.class, PacketTradeResponse.class, id++, Side.SERVER);

        // Сервер -> Клиент (Синхронизация обмена)
        NETWORK.registerMessage(PacketSyncTrade.Handler.class, PacketSyncTrade.class, id++, Side.CLIENT);

        // Клиент -> Сервер
        NETWORK.registerMessage(PacketTradeAction.Handler.class, PacketTradeAction.class, id++, Side.SERVER);

        // Сообщения в чате обмена
        NETWORK.registerMessage(PacketTradeChat.Handler.class, PacketTradeChat.class, id++, Side.CLIENT);

        // Чат: клиент -> сервер
        NETWORK.registerMessage(PacketTradeChat.ServerHandler.class, PacketTradeChat.class, id++, Side.SERVER);

        // The mod instance is passed so that GUI open requests are routed to this handler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new TradeGuiHandler());

        if (event.getSide() == Side.CLIENT) {
            TradeInviteHandler inviteHandler = new TradeInviteHandler();
            MinecraftForge.EVENT_BUS.register(inviteHandler);
            // One instance goes on both buses: the Forge bus delivers the overlay render event and
            // the FML bus delivers ticks and key input.
            FMLCommonHandler.instance().bus().register(inviteHandler);
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new TradeCommandHandler());
        FMLCommonHandler.instance().bus().register(new TradeManager());
    }
}
