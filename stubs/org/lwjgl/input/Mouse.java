// LWJGL 2 stand-in.
package org.lwjgl.input;

public class Mouse {
    public static int eventX, eventY, eventButton = -1, eventDWheel;

    /**
     * Reads a settable field, not an event queue.
     */
    public static int getEventDWheel() { return eventDWheel; }
}
