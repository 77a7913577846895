// FML 1.7.10 stand-in.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

public class FMLInitializationEvent {
    /**
     * The side here depends only on whether a client Minecraft exists; FML reports the side the
     * game was launched as.
     */
    public Side getSide() { return Minecraft.func_71410_x() == null ? Side.SERVER : Side.CLIENT; }
}
