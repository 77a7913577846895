// LWJGL 2 stand-in.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 0x0BE2, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303, GL_SCISSOR_TEST = 0x0C11;

    /**
     * Each GL call here does nothing; LWJGL passes it to OpenGL.
     */
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glBlendFunc(int src, int dst) {}
    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslatef(float x, float y, float z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glScissor(int x, int y, int w, int h) {}
}
