/*
 * Draws and drives a two-sided trade screen: on the left, the player's offer, coin amount and
 * ready button; on the right, the partner's offer, amount and ready state; below them, the
 * player's inventory and a scrolling chat box. Partner data and chat lines are read each frame
 * from public static fields, and the constructor resets those fields whenever a screen opens. Each
 * accepted key in the amount field sends the parsed amount to the server, a click on the button
 * flips the local ready flag and sends it, and Enter in the chat field sends the trimmed message.
 * Setup, drawing and click handling each compute layout offsets from the panel origin on their
 * own, so these offsets must be changed together.
 */
package by.bririvik.omegatrade.client.gui;

import by.bririvik.client.gui.CustomFont;
import by.bririvik.client.gui.CustomFontRenderer;
import by.bririvik.omegatrade.OmegaTrade;
import by.bririvik.omegatrade.Utils;
import by.bririvik.omegatrade.common.ContainerTrade;
import by.bririvik.omegatrade.network.PacketTradeAction;
import by.bririvik.omegatrade.network.PacketTradeChat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiTrade extends GuiContainer {
    private static final ResourceLocation COIN = new ResourceLocation("omegaeco", "textures/gui/coin.png");

    private final CustomFont fontHeader = new CustomFont("RexBold", 26);
    private final CustomFont fontMain = new CustomFont("RexBold", 20);
    private final CustomFont fontSmall = new CustomFont("RexBold", 19);
    private final CustomFont fontChat = new CustomFont("RexBold", 14);

    /**
     * These fields are static, so every instance shares one copy, and the values outlive a closed
     * screen until the next constructor resets them.
     */
    public static boolean iAmReady = false;
    public static boolean otherReady = false;
    public static int myMoney = 0;
    public static int otherMoney = 0;
    public static String otherName = "Unknown";
    public static List<String> chatHistory = new ArrayList<>();

    private GuiTextField moneyInput;
    private GuiTextField chatInput;

    // Настройки скролла
    private static final int CHAT_LINES_VISIBLE = 7;
    private static final int LINE_HEIGHT = 10;       // Высота строки

    /**
     * This counts how many lines the view is shifted up from the newest message. The wheel handler
     * keeps it between 0 and the history size minus six.
     */
    private int chatScroll = 0; // 0 = приклеено к низу

    public GuiTrade(InventoryPlayer playerInv, IInventory tradeInv, int side, String oName) {
        super(new ContainerTrade(playerInv, tradeInv, side));
        // These two fields serve as the panel width and height in every centering calculation
        // below.
        this.field_146999_f = 360;
        this.field_147000_g = 256;

        // Сброс состояния
        chatHistory.clear();
        chatScroll = 0;
        iAmReady = false;
        otherReady = false;
        myMoney = 0;
        otherMoney = 0;
        otherName = oName;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Panel origin centered on screen. For example, a 480-wide screen gives lx = (480 - 360) /
        // 2 = 60.
        int lx = (this.field_146294_l - this.field_146999_f) / 2;
        int ly = (this.field_146295_m - this.field_147000_g) / 2;

        // This works out to ly + 129, four pixels inside the 14-high money strip that drawing
        // places at ly + 125.
        int moneyFieldY = ly + 28 + 72 + 27+ 2;
        this.moneyInput = new GuiTextField(this.field_146289_q, lx + 30, moneyFieldY, 60, 10);
        this.moneyInput.func_146203_f(9);
        this.moneyInput.func_146185_a(false);
        this.moneyInput.func_146193_g(0xFFFFFF);

        // This works out to ly + 226, inside the chat input strip, which spans ly + 224 to ly +
        // 238 in drawing.
        int chatFieldY = ly + 160 - 2 + 80 - 14+2;
        this.chatInput = new GuiTextField(this.field_146289_q, lx + 190, chatFieldY, 150, 10);
        this.chatInput.func_146203_f(100);
        this.chatInput.func_146185_a(false);
        this.chatInput.func_146193_g(0xFFFFFF);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        moneyInput.func_146178_a();
        chatInput.func_146178_a();
    }

    // Обработка колесика мыши для скролла
    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int dWheel = Mouse.getEventDWheel();
        // Events without wheel movement, such as clicks, leave the scroll unchanged.
        if (dWheel == 0) return;

        if (dWheel > 0) { // Колесико вверх (к старым)
            chatScroll++;
        } else {     // Колесико вниз (к новым)
            chatScroll--;
        }

        // With 10 messages, maxScroll is 10 - 6 = 4, so the oldest message can reach the top of
        // the six visible lines.
        int maxScroll = Math.max(0, chatHistory.size() - (CHAT_LINES_VISIBLE - 1));
        if (chatScroll < 0) chatScroll = 0;
        if (chatScroll > maxScroll) chatScroll = maxScroll;
    }

    protected void func_146976_a(float pt, int mx, int my) {
        func_146276_q_();
        int lx = (this.field_146294_l - this.field_146999_f) / 2;
        int ly = (this.field_146295_m - this.field_147000_g) / 2;

        func_73734_a(lx, ly, lx + field_146999_f, ly + field_147000_g, 0xFF121212);
        func_73734_a(lx, ly, lx + field_146999_f, ly + 24, 0xFF212121); // Чуть светлее шапка
        func_73734_a(lx, ly + field_147000_g - 2, lx + field_146999_f, ly + field_147000_g, 0xFF3D5AFE);
        String header = "МЕНЮ ОБМЕНА МЕЖДУ ИГРОКАМИ";
        // Header centered in the 360-wide panel: x offset = (360 - text width) / 2.
        CustomFontRenderer.drawString(header, lx + (field_146999_f - CustomFontRenderer.getStringWidth(fontHeader, header)) / 2, ly + 6, fontHeader);
        int leftX = lx + 12;
        int topY = ly + 28;
        CustomFontRenderer.drawString("ВЫ ПРЕДЛАГАЕТЕ:", leftX, ly + 35, fontSmall);
        // Each cell is 18 pixels, so this grid is 162 by 72, the same 162 width used for the money
        // and chat boxes.
        drawSlotsGrid(leftX - 1, topY + 20, 9, 4); // 4 строки по 9 слотов
        int moneyY = topY + 72 + 4 + 21;
        func_73734_a(leftX - 1, moneyY, leftX + 80, moneyY + 14, 0xFF252525);
        renderCoin(leftX + 2, moneyY + 1);
        // The placeholder shows only while the field is unfocused and empty, so it never overlaps
        // typed digits.
        if (!moneyInput.func_146206_l() && moneyInput.func_146179_b().isEmpty()) CustomFontRenderer.drawString("Введите сумму...", leftX + 18, moneyY + 4, fontChat);
        moneyInput.func_146194_f();
        int btnX = leftX + 90;
        int btnY = moneyY;
        boolean btnHover = isHover(mx, my, btnX, btnY, 70, 14);
        // Ready green takes priority over the hover highlight, so a confirmed button keeps its
        // color under the cursor.
        int btnColor = iAmReady ? 0xFF2E7D32 : (btnHover ? 0xFF3D5AFE : 0xFF252525);
        func_73734_a(btnX, btnY, btnX + 70, btnY + 14, btnColor);
        String rTxt = iAmReady ? "ГОТОВ" : "ПОДТВЕРДИТЬ";
        CustomFontRenderer.drawString(rTxt, btnX + (70 - CustomFontRenderer.getStringWidth(fontSmall, rTxt)) / 2, btnY + 3, fontSmall);
        int rightX = lx + 186;
        CustomFontRenderer.drawString(otherName.toUpperCase() + " ПРЕДЛАГАЕТ: ", rightX, ly + 35, fontSmall);
        drawSlotsGrid(rightX - 1, topY + 20, 9, 4);
        func_73734_a(rightX - 1, moneyY, rightX + 80, moneyY + 14, 0xFF252525);
        renderCoin(rightX + 2, moneyY + 1);
        CustomFontRenderer.drawString(String.valueOf(otherMoney), rightX + 18, moneyY + 3, fontMain);
        int statX = rightX + 90;
        int statColor = otherReady ? 0xFF2E7D32 : 0xFFB71C1C;
        func_73734_a(statX, moneyY, statX + 70, moneyY + 14, statColor);
        String statTxt = otherReady ? "ГОТОВ" : "ЖДЕТ";
        CustomFontRenderer.drawString(statTxt, statX + (70 - CustomFontRenderer.getStringWidth(fontSmall, statTxt)) / 2, moneyY + 3, fontSmall);
        int invY = ly + 160;
        // This background covers the 3-row grid at invY - 1 and the single hotbar row at invY +
        // 56, 76 pixels in all, plus a 2-pixel margin.
        func_73734_a(leftX - 2, invY - 2, leftX + 162 + 2, invY + 76 + 2, 0xFF1A1A1A); // Фон инвентаря
        CustomFontRenderer.drawString("ВАШ ИНВЕНТАРЬ", leftX, invY - 12, fontSmall);
        drawSlotsGrid(leftX - 1, invY - 1, 9, 3);
        drawSlotsGrid(leftX - 1, invY + 54 + 3, 9, 1);
        int chatX = rightX;
        int chatY = invY - 2;
        int chatW = 162;
        int chatH = 80; // Высота области чата

        func_73734_a(chatX, chatY, chatX + chatW, chatY + chatH, 0xFF161616); // Фон чата
        func_73734_a(chatX, chatY + chatH - 14, chatX + chatW, chatY + chatH, 0xFF252525); // Поле ввода

        CustomFontRenderer.drawString("ЧАТ:", leftX + 174, invY - 12, fontSmall);

        // Поле ввода
        if (!chatInput.func_146206_l() && chatInput.func_146179_b().isEmpty()) CustomFontRenderer.drawString("Введите Сообщение...", chatX + 4, chatY + chatH - 10, fontChat);
        chatInput.func_146194_f();
        // The clip height is 66, which leaves out the bottom 14-pixel input strip.
        startScissor(chatX, chatY, chatW, chatH - 14); // Ограничиваем зону сообщений (не заходя на поле ввода)

        // Логика отрисовки с прокруткой
        // Рисуем снизу вверх, начиная с самого свежего сообщения

        int lineY = chatY + chatH - 24; // Первая линия от нижнего края (над полем ввода)
        // Only six lines are drawn, one fewer than the constant.
        int visibleLines = CHAT_LINES_VISIBLE - 1;

        // Индекс последнего сообщения для показа с учетом скролла

        int startIdx = chatHistory.size() - 1 - chatScroll;
        // With 10 messages and no scroll, startIdx is 9 and endIdx is max(0, 9 - 6 + 1) = 4, so
        // indices 9 down to 4 are drawn, newest at the bottom.
        int endIdx = Math.max(0, startIdx - visibleLines + 1);

        // When the history is empty, startIdx is negative and endIdx is 0, so the loop body never
        // runs.
        for (int i = startIdx; i >= endIdx; i--) {
            // Drawing moves up ten pixels only for an index that exists, so no gaps appear between
            // lines.
            if (i >= 0 && i < chatHistory.size()) {
                String msg = chatHistory.get(i);
                CustomFontRenderer.drawString(msg, chatX + 4, lineY, fontChat);
                lineY -= LINE_HEIGHT;
            }
        }

        // Clipping must be switched off here, or anything drawn later this frame would be cut to
        // the chat area.
        endScissor();
    }

    /**
     * Each cell is an 18-pixel outer square with a 16-pixel dark interior inset by one pixel,
     * which leaves a one-pixel border.
     */
    private void drawSlotsGrid(int startX, int startY, int w, int h) {
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int x = startX + j * 18;
                int y = startY + i * 18;
                func_73734_a(x, y, x + 18, y + 18, 0xFF252525);
                func_73734_a(x + 1, y + 1, x + 17, y + 17, 0xFF121212);
            }
        }
    }

    /**
     * The color is reset to opaque white so the texture draws untinted, and blending is turned off
     * again after the draw so later rendering is not affected.
     */
    private void renderCoin(int x, int y) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        this.field_146297_k.func_110434_K().func_110577_a(COIN);
        Utils.draw(x, y, 12, 12);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    @Override
    protected void func_73869_a(char c, int k) {
        // While the money field has focus, keys other than digits and backspace are dropped, and
        // the superclass never sees them.
        if (moneyInput.func_146206_l()) {
            // Only digits and backspace reach the field, so the text is always empty or all digits.
            if (Character.isDigit(c) || k == Keyboard.KEY_BACK) {
                moneyInput.func_146201_a(c, k);
                try {
                    String txt = moneyInput.func_146179_b();
                    // Clearing the field therefore sends an amount of 0.
                    if (txt.isEmpty()) txt = "0";
                    int val = Integer.parseInt(txt);
                    // The amount is sent on every accepted key, backspace included, and any parse
                    // failure is swallowed without sending.
                    OmegaTrade.NETWORK.sendToServer(new PacketTradeAction(0, val));
                } catch (Exception ignored) {}
            }
        } else if (chatInput.func_146206_l()) {
            // Blank or whitespace-only messages are not sent, and the field keeps its text.
            if (k == Keyboard.KEY_RETURN) {
                String msg = chatInput.func_146179_b().trim();
                if (!msg.isEmpty()) {
                    OmegaTrade.NETWORK.sendToServer(new PacketTradeChat(msg));
                    // The field is cleared only after the send, and the view jumps back to the
                    // newest line.
                    chatInput.func_146180_a("");
                    chatScroll = 0; // При отправке сообщения прыгаем вниз

                }
            } else {
                chatInput.func_146201_a(c, k);
            }
        } else {
            // Keys go to the superclass only when neither text field has focus.
            super.func_73869_a(c, k);
        }
    }

    @Override
    protected void func_73864_a(int mx, int my, int btn) {
        // Both fields receive every click before the superclass does.
        moneyInput.func_146192_a(mx, my, btn);
        chatInput.func_146192_a(mx, my, btn);
        super.func_73864_a(mx, my, btn);

        // These offsets repeat the drawing arithmetic, so the hit area matches the drawn button.
        int lx = (this.field_146294_l - this.field_146999_f) / 2, ly = (this.field_146295_m - this.field_147000_g) / 2;
        int leftX = lx + 12;
        int topY = ly + 28;
        int moneyY = topY + 72 + 4 + 21;
        int btnX = leftX + 90;
        int btnY = moneyY;

        // Each click inside the button flips the flag and sends action 1 with 1 for ready or 0 for
        // not ready.
        if (isHover(mx, my, btnX, btnY, 70, 14)) {
            iAmReady = !iAmReady;
            OmegaTrade.NETWORK.sendToServer(new PacketTradeAction(1, iAmReady ? 1 : 0));
        }
    }

    private boolean isHover(int mx, int my, int x, int y, int w, int h) {
        // Both edges are inclusive, so a 70 by 14 box accepts a 71 by 15 pixel area.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private void startScissor(int x, int y, int w, int h) {
        ScaledResolution sr = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        // Example at scale 2 with a 1080-pixel display: x = 100, y = 50, w = 162, h = 66 gives
        // glScissor(200, 1080 - 232 = 848, 324, 132).
        int s = sr.func_78325_e();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Координаты Y в OpenGL инвертированы (0 снизу), в Minecraft GUI (0 сверху)
        // Формула пересчета: GlY = displayHeight - (GuiY + GuiH) * scale
        GL11.glScissor(x * s, field_146297_k.field_71440_d - (y + h) * s, w * s, h * s);
    }

    private void endScissor() { GL11.glDisable(GL11.GL_SCISSOR_TEST); }
}
