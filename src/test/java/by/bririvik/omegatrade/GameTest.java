/*
 * Plays whole sessions of the mod through Game. Each input line names a player and an action such
 * as join, give, say, look, key, type, click, wheel, inv or quit. Each client prints what it
 * shows, prefixed with its player's name, so the tests assert on printed text. TRADE brings two
 * players into a running trade with Alice's 264x5 already in her offer. run captures a session's
 * output, and reach reads live objects on the server side or a client side.
 */
package by.bririvik.omegatrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.Game;

// Plays the mod in the stand-in game, reading what it prints
public class GameTest {
    /**
     * Alice joins with 500 and Bob with nothing, and each is given a stack. Alice invites Bob, Bob
     * waits nine frames for the invite panel and accepts with Y, and Alice's two clicks carry her
     * stack into her first offer slot.
     */
    private static final String TRADE = "Alice join 500\nBob join\nAlice give 264 5\nBob give 1 3\nAlice say /trade Bob\n"
            + "Bob look 9\nBob key Y\nAlice click 80 233\nAlice click 80 64\n";

    private static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The console is swapped for a UTF-8 buffer and restored in finally, so a failing line
        // still leaves System.out as it was. Decoding as UTF-8 as well keeps the Cyrillic messages
        // intact for comparison.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Game game = new Game(OmegaTrade.class.getName());
            for (String line : lines.split("\n")) game.line(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    // Fields and methods ("name()") from a class in that side's class loader on
    private static String reach(Object side, String cls, String... path) throws Exception {
        // The class is loaded through the side's own class loader, so its statics are read as that
        // side's loader sees them.
        Class<?> c = side.getClass().getClassLoader().loadClass(cls);
        Object value = null;
        for (String name : path) {
            // A step ending in "()" calls that no-argument method; any other step reads the field.
            // The first step has no receiver, so it must be static, and each later step is looked
            // up on the previous value's runtime class. For example, "func_71276_C()", "commands"
            // gets the server and then its command map.
            value = name.endsWith("()") ? c.getMethod(name.replace("()", "")).invoke(value) : c.getField(name).get(value);
            c = value.getClass();
        }
        return String.valueOf(value);
    }

    @Test
    public void startsTheModOnBothSides() throws Exception {
        Game game = new Game(OmegaTrade.class.getName());
        game.line("Alice join");
        // Game keys the server side by the empty name and each client by its player name.
        Object server = game.sides.get(""), client = game.sides.get("Alice");
        String fml = "cpw.mods.fml.common.FMLCommonHandler";
        assertTrue(reach(server, "net.minecraft.server.MinecraftServer", "func_71276_C()", "commands").contains("trade=by"));
        // The regex leaves no room for a second entry, because a list's text separates entries
        // with a comma and a space, so the server's FML bus must hold only the TradeManager.
        assertTrue(reach(server, fml, "instance()", "bus()", "listeners").matches("\\[\\S+TradeManager@\\w+]"));
        // On the client, the FML bus, the Forge bus and the GUI handler map must each hold a mod
        // object, matched by part of its class name.
        assertTrue(reach(client, fml, "instance()", "bus()", "listeners").contains("TradeInviteHandler"));
        assertTrue(reach(client, "net.minecraftforge.common.MinecraftForge", "EVENT_BUS", "listeners").contains("Invite"));
        assertTrue(reach(client, "cpw.mods.fml.common.network.NetworkRegistry", "INSTANCE", "guiHandlers").contains("Gui"));
    }

    @Test
    public void invitePanelShowsUntilItRunsOut() throws Exception {
        String out = run("Alice join\nBob join\nAlice say /trade Bob\nBob look 9");
        // Nine frames post three client ticks, since the game posts one on every third frame.
        assertTrue(out.endsWith("Bob\n[Bob] §7Предложение обмена:\n[Bob] §6Alice\n[Bob] §a[Y] НАЧАТЬ §8/ §c[U] ОТКАЗ\n[Bob] §8174с\n"));
        // The looks of 3600, 7000 and 1 frames post 1200, 2333 and 0 ticks.
        assertTrue(run("Alice join\nBob join\nAlice say /trade Bob\nBob look 3600\nBob look 7000\nBob look").endsWith("§8115с\n"));
    }

    @Test
    public void commandMistakesSendNoInvite() throws Exception {
        // The whole output is these three error lines. Bob's look prints nothing, so no invite
        // panel reached him, and the lowercase "alice" still resolves to Alice herself.
        String out = run("Alice join\nBob join\nAlice say /trade\nAlice say /trade Nobody\nAlice say /trade alice\nBob look 9");
        assertTrue(out.equals("[Alice] chat: §cUsage: /trade <player>\n[Alice] chat: §cThat player cannot be found\n"
                + "[Alice] chat: §cНельзя предложить обмен самому себе\n"));
    }

    @Test
    public void answers() throws Exception {
        // Y before the panel has slid in does nothing; a second U has no invite behind it
        String out = run("Alice join\nBob join\nAlice say /trade Bob\nBob look 2\nBob key Y\nBob look 8\nBob key U\nBob key U\nAlice look");
        // A single refusal line follows Bob's panel, so the second U and Alice's look printed
        // nothing more.
        assertTrue(out.endsWith("с\n[Alice] chat: §cИгрок Bob отказался от обмена\n"));
    }

    @Test
    public void offersShowToThePartnerOnly() throws Exception {
        // Bob picks up his stack and clicks into Alice's read-only grid, which leaves it on his
        // cursor. His slot 36, the first partner slot in ContainerTrade's order, shows Alice's
        // items.
        String out = run(TRADE + "Alice look\nBob click 80 233\nBob click 250 64\nBob look\nBob inv");
        assertTrue(out.contains("[Alice] BOB ПРЕДЛАГАЕТ: \n"));
        assertTrue(out.contains("[Bob] ALICE ПРЕДЛАГАЕТ: \n"));
        assertTrue(out.contains("[Bob] slot 36: 264x5\n[Bob] cursor: 1x3\n"));
    }

    @Test
    public void wholeTrade() throws Exception {
        // Alice types 150 into her money field and Bob sends "hi". After Alice readies, Bob sees
        // 150 and her ready status, and Bob's own ready completes the trade.
        String out = run(TRADE + "Alice click 100 140\nAlice type 150\nBob click 80 233\nBob click 80 64\nBob click 300 237\n"
                + "Bob type hi\nBob key RETURN\nAlice click 190 138\nBob look\nAlice look\nBob click 190 138\n"
                + "Alice look\nBob look\nAlice inv\nBob inv");
        assertTrue(out.contains("[Bob] 150\n[Bob] ГОТОВ\n"));
        assertTrue(out.contains("[Bob] Bob: hi\n") && out.contains("[Alice] Bob: hi\n"));
        assertTrue(out.contains("[Bob] chat: §aОбмен завершён! Вы получили: item.264 x5, 150 рублей\n"));
        // No offer heading is drawn after completion, so both windows have closed.
        assertFalse(out.substring(out.indexOf("завершён")).contains("ПРЕДЛАГАЕТ"));
        // The stacks swap and 150 moves: Alice has 500 - 150 = 350 and Bob has 0 + 150 = 150.
        assertTrue(out.endsWith("[Alice] inventory 0: 1x3\n[Alice] balance: 350\n[Bob] inventory 0: 264x5\n[Bob] balance: 150\n"));
    }

    @Test
    public void shortBalanceStopsTheTrade() throws Exception {
        // With 100, Alice cannot cover 150. Both ready clicks therefore end with the shortfall
        // message, Bob sees her status back at waiting, and her balance is untouched.
        String out = run(TRADE.replace("500", "100") + "Alice click 100 140\nAlice type 150\nAlice click 190 138\n"
                + "Bob click 190 138\nBob look\nAlice inv");
        assertTrue(out.contains("[Bob] chat: §cУ игрока Alice недостаточно средств\n"));
        assertTrue(out.contains("[Bob] ЖДЕТ\n"));
        assertTrue(out.endsWith("[Alice] balance: 100\n"));
    }

    @Test
    public void chatScrolls() throws Exception {
        StringBuilder lines = new StringBuilder(TRADE + "Alice click 300 237\n");
        // Eight messages, m1 to m8, are each typed and sent with Enter.
        for (int i = 1; i <= 8; i++) lines.append("Alice type m").append(i).append("\nAlice key RETURN\n");
        // Five wheel notches scroll Bob's chat back to m1, with m7 out of view.
        String out = run(lines + "Bob wheel 5\nBob look");
        assertTrue(out.contains("[Bob] Alice: m1\n") && !out.contains("m7"));
    }

    @Test
    public void closingOrLeavingCancels() throws Exception {
        // Alice's Escape closes her window, which cancels the trade on the server: each player
        // gets their own stack back and no money moves.
        String out = run(TRADE + "Bob click 80 233\nBob click 80 64\nAlice key ESCAPE\nBob look 20\nAlice inv\nBob inv");
        assertTrue(out.endsWith("[Bob] chat: §cИгрок Alice отменил обмен\n[Alice] inventory 0: 264x5\n[Alice] balance: 500\n"
                + "[Bob] inventory 0: 1x3\n[Bob] balance: 0\n"));
        // Bob quitting fires the logout cancel, which returns Alice's stack to her.
        out = run(TRADE + "Bob quit\nAlice inv");
        assertTrue(out.endsWith("[Alice] chat: §cИгрок Bob отменил обмен\n[Alice] inventory 0: 264x5\n[Alice] balance: 500\n"));
    }
}
