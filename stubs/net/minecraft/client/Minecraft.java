// Minecraft 1.7.10 stand-in, also the stand-in game's client: renders frames as text, feeds it input.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.util.function.Consumer;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import standin.Game;

public class Minecraft implements Consumer<Object[]> {
    private static Minecraft instance;
    public final FontRenderer field_71466_p = new FontRenderer();
    /**
     * The world is built here and is never null, unlike Minecraft, whose theWorld stays null until
     * a world is joined.
     */
    public final World field_71441_e = new World(true);
    public final EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    /**
     * The window size is fixed at 960x540 and never changes, whereas Minecraft follows the real
     * window.
     */
    public final int field_71443_c = 960, field_71440_d = 540;
    private final Consumer<Object[]> server;

    public Minecraft(String player, Consumer<Object[]> server, String mod) throws ReflectiveOperationException {
        instance = this;
        this.server = server;
        field_71439_g = new EntityPlayer(field_71441_e, player);
        FMLCommonHandler.instance().loadMod(mod, new FMLInitializationEvent());
    }

    public static Minecraft func_71410_x() { return instance; }
    /**
     * Both getters return a new manager on each call; Minecraft returns its single shared texture
     * manager and sound handler.
     */
    public TextureManager func_110434_K() { return new TextureManager(); }
    public SoundHandler func_147118_V() { return new SoundHandler(); }

    /**
     * Only closes the old screen and sets up the new one. Minecraft also replaces a null screen
     * with the main menu when no world is loaded, or with the death screen when the player is
     * dead, and grabs or releases the mouse.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        if (screen != null) screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
    }

    public void send(String kind, Object... values) {
        server.accept(Game.packet(kind, field_71439_g.func_70005_c_(), values));
    }

    private void print(Object line) {
        System.out.println("[" + field_71439_g.func_70005_c_() + "] " + line);
    }

    @Override
    public void accept(Object[] packet) {
        String arg = String.valueOf(packet[2]);
        Container open = field_71462_r instanceof GuiContainer ? ((GuiContainer) field_71462_r).field_147002_h : null;
        switch ((String) packet[0]) {
            case "mod":
                NetworkRegistry.INSTANCE.receive(packet, new MessageContext(Side.CLIENT, null));
                break;
            case "open":
                GuiContainer gui = (GuiContainer) NetworkRegistry.INSTANCE.guiHandlers.get(arg)
                        .getClientGuiElement((Integer) packet[3], field_71439_g, field_71441_e, 0, 0, 0);
                gui.field_147002_h.field_75152_c = (Integer) packet[4];
                func_147108_a(gui);
                break;
            case "slot":
                int count = (Integer) packet[5];
                if (open != null && open.field_75152_c == (Integer) packet[2])
                    open.func_75141_a((Integer) packet[3], count == 0 ? null : new ItemStack(Item.func_150899_d((Integer) packet[4]), count, 0));
                break;
            case "close":
                func_147108_a(null);
                break;
            case "chat":
                print("chat: " + arg);
                break;
            case "look":
                for (int frame = arg.isEmpty() ? 1 : Integer.parseInt(arg); frame > 0; frame--) {
                    if (frame % 3 == 0) for (TickEvent.Phase phase : TickEvent.Phase.values())
                        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase));
                    field_71466_p.drawn.clear();
                    ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(res, RenderGameOverlayEvent.ElementType.ALL));
                    if (field_71462_r != null) field_71462_r.func_73863_a(0, 0, 1);
                }
                field_71466_p.drawn.forEach(this::print);
                if (open != null) for (Slot slot : open.field_75151_b)
                    if (slot.func_75216_d()) print("slot " + slot.field_75222_d + ": " + slot.func_75211_c());
                break;
            case "key":
                int key = Keyboard.getKeyIndex(arg);
                Keyboard.eventKey = key;
                Keyboard.eventCharacter = arg.length() == 1 ? Character.toLowerCase(arg.charAt(0)) : 0;
                Keyboard.held[key] = Keyboard.eventKeyState = true;
                if (field_71462_r != null) field_71462_r.func_146282_l();
                else FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
                Keyboard.held[key] = Keyboard.eventKeyState = false;
                break;
            case "type":
                Keyboard.eventKey = 0;
                Keyboard.eventKeyState = true;
                for (char c : arg.toCharArray()) {
                    Keyboard.eventCharacter = c;
                    field_71462_r.func_146282_l();
                }
                Keyboard.eventKeyState = false;
                break;
            case "click":
                String[] xy = arg.split(" ");
                Mouse.eventX = Integer.parseInt(xy[0]);
                Mouse.eventY = Integer.parseInt(xy[1]);
                Mouse.eventButton = 0;
                field_71462_r.func_146274_d();
                Mouse.eventButton = -1;
                break;
            case "wheel":
                int notches = Integer.parseInt(arg);
                for (int i = Math.abs(notches); i > 0; i--) {
                    Mouse.eventDWheel = Integer.signum(notches) * 120;
                    field_71462_r.func_146274_d();
                }
                Mouse.eventDWheel = 0;
                break;
        }
    }
}
