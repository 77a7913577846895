// LWJGL 2 stand-in.
package org.lwjgl.input;

import java.util.Arrays;
import java.util.List;

public class Keyboard {
    private static final List<String> NAMES = Arrays.asList(("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U"
            + " I O P LBRACKET RBRACKET RETURN LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH"
            + " Z X C V B N M COMMA PERIOD SLASH RSHIFT MULTIPLY LMENU SPACE").split(" "));
    public static final int KEY_BACK = 14, KEY_Y = 21, KEY_U = 22, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_V = 47;
    /**
     * Key state is read from this array, not polled from a device as in LWJGL.
     */
    public static final boolean[] held = new boolean[256];
    public static int eventKey;
    public static char eventCharacter;
    public static boolean eventKeyState;

    /**
     * Names past SPACE, such as F1, give 0 here; LWJGL knows them.
     */
    public static int getKeyIndex(String name) { return Math.max(0, NAMES.indexOf(name)); }
    public static boolean isKeyDown(int key) { return held[key]; }
    public static int getEventKey() { return eventKey; }
    public static boolean getEventKeyState() { return eventKeyState; }
}
