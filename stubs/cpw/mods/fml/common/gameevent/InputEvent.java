// FML 1.7.10 stand-in.
package cpw.mods.fml.common.gameevent;

/**
 * FML's InputEvent extends Event; this one doesn't.
 */
public class InputEvent {
    public static class KeyInputEvent extends InputEvent {}
}
