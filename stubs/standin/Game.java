// The stand-in game (see README): one server and a client a player, each in its own class loader.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Game {
    private static final List<String> SERVER_ACTIONS = Arrays.asList("join", "quit", "give", "say", "inv");
    // Each side by name, the server under ""
    public final Map<String, Consumer<Object[]>> sides = new HashMap<>();
    private final Deque<Object[]> queue = new ArrayDeque<>();
    private final String mod;

    public Game(String mod) throws Exception {
        this.mod = mod;
        sides.put("", start("net.minecraft.server.MinecraftServer", "", packet -> queue.add(new Object[]{packet[1], packet})));
    }

    // A packet: its kind, the player it is from or to, then its values
    public static Object[] packet(String kind, String player, Object... values) {
        Object[] packet = new Object[values.length + 2];
        packet[0] = kind;
        packet[1] = player;
        System.arraycopy(values, 0, packet, 2, values.length);
        return packet;
    }

    @SuppressWarnings("unchecked")
    private Consumer<Object[]> start(String side, String player, Consumer<Object[]> out) throws Exception {
        URL[] urls = {Game.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader loader = new URLClassLoader(urls, Game.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    try {
                        return c != null ? c : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        return (Consumer<Object[]>) loader.loadClass(side).getConstructor(String.class, Consumer.class, String.class)
                .newInstance(player, out, mod);
    }

    public void line(String line) throws Exception {
        String[] words = line.trim().split(" ", 3);
        if (words.length < 2 || line.startsWith("#")) return;
        String player = words[0], action = words[1];
        if (action.equals("join") && !sides.containsKey(player))
            sides.put(player, start("net.minecraft.client.Minecraft", player, packet -> queue.add(new Object[]{"", packet})));
        queue.add(new Object[]{SERVER_ACTIONS.contains(action) ? "" : player, packet(action, player, words.length > 2 ? words[2] : "")});
        if (action.equals("quit")) sides.remove(player);
        while (!queue.isEmpty()) {
            Object[] next = queue.poll();
            Consumer<Object[]> side = sides.get(next[0]);
            try {
                if (side != null) side.accept((Object[]) next[1]);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Game game = new Game(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.line(line);
    }
}
