/*
 * Static helpers for the trade GUI: drawing items and textured quads with blending, playing
 * sounds, reading an item stack from an object stream, handling key input for text fields with
 * clipboard paste, and choosing a plural word for a number. Item drawing is meant to sit between
 * pushGuiItemRender and popGuiItemRender, which set up and then undo blending, rescaled normals
 * and item lighting.
 */
package by.bririvik.omegatrade;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class Utils {

    public static final RenderItem itemRenderer = new RenderItem();

    public static String[] money = {"рубль", "рубля", "рублей"};
    public static String[] money2 = {"рубль", "рубля", "рублей"};

    /**
     * Must be followed by popGuiItemRender once the items are drawn, or blending and rescaled
     * normals stay on for whatever renders next.
     */
    public static void pushGuiItemRender() {

        itemRenderer.field_77023_b = 0;

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        RenderHelper.func_74520_c();
    }

    public static void renderItemInGui(ItemStack item, int x, int y) {
        itemRenderer.func_82406_b(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().func_110434_K(), item, x, y);
    }

    public static void renderItemInGuiScaled(ItemStack item, int x, int y, float scale) {
        // Positions are divided by the scale so that, under a matching GL scale set by the caller,
        // the item lands at x, y; with scale 2, (100, 40) is passed on as (50, 20).
        renderItemInGui(item, (int) (x / scale), (int) (y / scale));
    }

    public static void popGuiItemRender() {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74518_a();

        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void playSound(String name) {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("cabinet:roulette." + name), 1.0F));
    }

    public static void draw(double x, double y, double width, double height) {
        draw(x, y, width, height, 0, 1, 0, 1);
    }

    public static void draw(double x, double y, double width, double height, double u1, double u2, double v1, double v2) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tes = Tessellator.field_78398_a;

        tes.func_78382_b();
        // Vertices go bottom-left, bottom-right, top-right, top-left, with v2 on the bottom edge,
        // so the texture is drawn upright where screen y grows downward.
        tes.func_78374_a(x, y + height, 0, u1, v2);
        tes.func_78374_a(x + width, y + height, 0, u2, v2);
        tes.func_78374_a(x + width, y, 0, u2, v1);
        tes.func_78374_a(x, y, 0, u1, v1);
        tes.func_78381_a();

        GL11.glDisable(GL11.GL_BLEND);

    }

    /**
     * Texture coordinates are given in pixels and divided by 256, which assumes a 256 by 256
     * texture; textx 32 and textw 16 give u from 0.125 to 0.1875.
     */
    public static void drawAtlas(double x, double y, double width, double height, double textx, double texty, double textw, double texth) {

        GL11.glColor4f(1F, 1F, 1F, 1F);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tes = Tessellator.field_78398_a;
        tes.func_78382_b();
        tes.func_78374_a(x, y + height, 0, (textx) / 256, (texty + texth) / 256);
        tes.func_78374_a(x + width, y + height, 0, (textx + textw) / 256, (texty + texth) / 256);
        tes.func_78374_a(x + width, y, 0, (textx + textw) / 256, (texty) / 256);
        tes.func_78374_a(x, y, 0, (textx) / 256, (texty) / 256);
        tes.func_78381_a();

        GL11.glDisable(GL11.GL_BLEND);

    }

    /**
     * Fields are read in a fixed order (id, damage, amount, flag, then NBT only if the flag is
     * set), so this must match the writer. An unknown id or any exception yields a stack of item
     * id 2 instead of null.
     */
    public static ItemStack getStack(ObjectInputStream ois) {
        try {
            Item item = Item.func_150899_d(ois.readInt());
            short damage = ois.readShort();
            int amount = ois.readInt();
            String nbt = ois.readBoolean() ? ois.readUTF() : null;
            if (item != null) {
                ItemStack stack = new ItemStack(item, amount, damage);
                // A string that parses to something other than a compound is ignored.
                if (nbt != null && JsonToNBT.func_150315_a(nbt) instanceof NBTTagCompound) {
                    stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(nbt));
                }
                return stack;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ItemStack(Item.func_150899_d(2));
        }
        return new ItemStack(Item.func_150899_d(2));
    }

    /**
     * Returns the new text instead of changing state, and a null text counts as empty. A typed
     * character is added only while the text is shorter than maxLength and, when a pattern is
     * given, only if that single character matches it.
     */
    public static String keyType(char c, int key, String text, String pattern, int maxLength) {
        if (text == null) text = "";

        // Pasted text is fed through keyType one character at a time with no key, so the pattern
        // and length checks apply to each character.
        if (key == Keyboard.KEY_V && Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            String s = getClipboardContents();
            for (int i = 0; i < s.length(); i++)
                text = keyType(s.charAt(i), 0, text, pattern, maxLength);
        } else if (key == Keyboard.KEY_BACK) {
            if (GuiScreen.func_146271_m()) text = "";
            // Backspace deletes: one modifier clears everything, the other cuts back to just after
            // the last space, then one more character goes; e.g. "foo bar" becomes "foo". Text
            // with no space or a leading space becomes empty.
            if (GuiScreen.func_146272_n()) text = text.contains(" ") && !text.startsWith(" ") ? text.substring(0, text.lastIndexOf(" ") + 1) : "";
            if (text.length() > 0) text = text.substring(0, text.length() - 1);
        } else if (text.length() < maxLength) {
            if (pattern == null || Pattern.compile(pattern).matcher(String.valueOf(c)).matches()) text += String.valueOf(c);
        }
        return text;
    }

    /**
     * Returns an empty string when the clipboard holds no text or cannot be read.
     */
    public static String getClipboardContents() {
        String result = "";
        Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
        if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            } catch (IOException | UnsupportedFlavorException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Picks titles[0] for numbers ending in 1, titles[1] for numbers ending in 2 to 4, and
     * titles[2] for all others, including 11 to 19 and 0. For example, 21 gives titles[0], 3 gives
     * titles[1] and 12 gives titles[2].
     */
    public static String plurals(double count, String[] titles) {
        Number shown = count;

        // Whole values print without a decimal part, so 5.0 shows as 5 and 2.5 stays 2.5.
        if (Math.ceil(count) == Math.floor(count)) {
            shown = (int) count;
        }

        if (count == 0) {
            return shown + " " + titles[2];
        } else {
            // The sign and the hundreds are dropped, so -112 is treated as 12. A fraction is cut
            // when the last digit is taken, so 2.5 uses digit 2 and gets titles[1].
            count = Math.abs(count) % 100;
            int lastDigit = (int) (count % 10);
            if (count > 10 && count < 20) {
                return shown + " " + titles[2];
            } else if (lastDigit > 1 && lastDigit < 5) {
                return shown + " " + titles[1];
            } else if (lastDigit == 1) {
                return shown + " " + titles[0];
            } else {
                return shown + " " + titles[2];
            }
        }
    }
}
