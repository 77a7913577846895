// Economy mod stand-in: balances by player name.
package by.bririvik.omegaeco;

import java.util.HashMap;
import java.util.Map;

public class Economy {
    private static final Map<String, Integer> balances = new HashMap<>();

    public static int getBalance(String name) {
        return balances.getOrDefault(name, 0);
    }

    public static void setBalance(String name, int balance) {
        balances.put(name, balance);
    }
}
