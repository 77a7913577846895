// FML 1.7.10 stand-in.
package cpw.mods.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

/**
 * FML's PlayerEvent extends Event; this doesn't.
 */
public class PlayerEvent {
    public final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(EntityPlayer player) {
            super(player);
        }
    }
}
