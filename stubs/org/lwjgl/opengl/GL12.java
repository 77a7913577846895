// LWJGL 2 stand-in.
package org.lwjgl.opengl;

public class GL12 {
    public static final int GL_RESCALE_NORMAL = 0x803A;
}
