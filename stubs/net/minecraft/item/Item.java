// Minecraft 1.7.10 stand-in.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<Integer, Item> items = new HashMap<>();
    private final int id;

    private Item(int id) {
        this.id = id;
    }

    public static Item func_150899_d(int id) {
        // the game's blocks, items and records
        boolean known = id > 0 && id < 176 || id >= 256 && id < 432 || id >= 2256 && id < 2268;
        // Mod-registered ids give null here, unlike the game's registry.
        return known ? items.computeIfAbsent(id, Item::new) : null;
    }

    public static int func_150891_b(Item item) { return item.id; }
}
