/*
 * Shows a trade invite as a panel that slides in from the right and takes the player's answer by
 * key. showInvite fills the shared sender and timer, and onTick counts the timer down. onRender
 * hides the panel when the timer runs out and eases its offset each frame. onKey sends the answer
 * to the server.
 */
package by.bririvik.omegatrade.client;

import by.bririvik.client.gui.CustomFont;
import by.bririvik.client.gui.CustomFontRenderer;
import by.bririvik.omegatrade.OmegaTrade;
import by.bririvik.omegatrade.network.PacketTradeResponse;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class TradeInviteHandler {

    /**
     * Static state is shared between showInvite and this handler's render, tick and key events.
     */
    public static String senderName = null;
    public static int inviteTimer = 0;

    /**
     * Offset of the panel in pixels: 0 is fully shown, and 200 puts its left edge exactly at the
     * screen's right edge, because the panel is 190 wide and sits 10 from that edge.
     */
    private static float currentXOffset = 200f;
    private static boolean isVisible = false;

    private final CustomFont fontName = new CustomFont("RexBold", 20);
    private final CustomFont fontActions = new CustomFont("RexBold", 18);
    private final CustomFont fontHeader = new CustomFont("RexBold", 14);

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;

        if (senderName != null) {
            // onTick counts the timer down.
            if (inviteTimer <= 0) isVisible = false;
        } else isVisible = false;

        float targetOffset = isVisible ? 0f : 200f;
        // Each frame covers 15% of the remaining distance, so moving from 200 toward 0 gives 170,
        // 144.5, 122.8, and so on; the speed depends on the frame rate.
        currentXOffset = lerp(currentXOffset, targetOffset, 0.15f);

        // The name is cleared only here, so the panel keeps drawing it while it slides out.
        if (!isVisible && currentXOffset > 190) {
            senderName = null;
            return;
        }

        ScaledResolution res = event.resolution;
        int scrW = res.func_78326_a();
        int scrH = res.func_78328_b();

        int boxW = 190;
        int boxH = 55;

        int x = (int) (scrW - boxW - 10 + currentXOffset);
        int y = (scrH / 2) - (boxH / 2);

        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, 500);

        Gui.func_73734_a(x, y, x + boxW, y + boxH, 0xEE121212);
        Gui.func_73734_a(x, y, x + 3, y + boxH, 0xFF3D5AFE);

        CustomFontRenderer.drawString("§7Предложение обмена:", x + 10, y + 6, fontHeader);
        CustomFontRenderer.drawString("§6" + senderName, x + 10, y + 18, fontName);

        String strAccept = "§a[Y] НАЧАТЬ";
        String strDiv = " §8/ ";
        String strDeny = "§c[U] ОТКАЗ";

        CustomFontRenderer.drawString(strAccept + strDiv + strDeny, x + 10, y + 38, fontActions);

        if (inviteTimer > 0) {
            // Ticks become whole seconds by integer division, so 119 ticks show 5с.
            String time = (inviteTimer / 20) + "с";
            int tw = CustomFontRenderer.getStringWidth(fontHeader, time);
            CustomFontRenderer.drawString("§8" + time, x + boxW - tw - 5, y + 5, fontHeader);
        }

        GL11.glPopMatrix();
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && inviteTimer > 0) inviteTimer--;
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent event) {
        // Keys count only while the panel is shown and has slid mostly in, with an offset under
        // 50.
        if (senderName == null || currentXOffset >= 50 || !isVisible) return;
        if (Keyboard.getEventKeyState()) {
            int key = Keyboard.getEventKey();
            if (key == Keyboard.KEY_Y) send(true);
            else if (key == Keyboard.KEY_U) send(false);
        }
    }

    private void send(boolean accept) {
        OmegaTrade.NETWORK.sendToServer(new PacketTradeResponse(senderName, accept));

        isVisible = false;
        inviteTimer = 0;
    }

    public static void showInvite(String nick, int durationTicks) {
        senderName = nick;
        inviteTimer = durationTicks;
        isVisible = true;

        // A panel that is still mostly off-screen restarts from fully hidden, while one that is
        // partly visible slides back from where it is.
        if (currentXOffset > 100) {
            currentXOffset = 200f;
        }
    }

    private float lerp(float a, float b, float f) {
        return a + (b - a) * f;
    }
}
