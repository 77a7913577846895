// FML 1.7.10 stand-in.
package cpw.mods.fml.common.gameevent;

/**
 * Carries only the phase; FML's TickEvent also holds the tick type and side.
 */
public class TickEvent {
    public enum Phase { START, END }
    public Phase phase;

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { this.phase = phase; }
    }
}
