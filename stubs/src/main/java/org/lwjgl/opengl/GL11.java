/** Stand-in for LWJGL 2's GL11: only the members this mod calls. Drawing does nothing; the vertices sent are counted. */
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_LINES = 1;
    public static final int GL_LINE_STRIP = 3;
    public static final int GL_TRIANGLES = 4;
    public static final int GL_TRIANGLE_STRIP = 5;
    public static final int GL_TRIANGLE_FAN = 6;
    public static final int GL_QUADS = 7;
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_GREATER = 0x204;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_SCISSOR_TEST = 0xC11;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;

    /**
     * The last texture name given out; names start at 1 and rise by one per call with none reused,
     * while a real driver chooses its own names.
     */
    private static int lastTexture;

    /** Vertices sent so far, for checks. */
    public static int vertices;

    private GL11() {}

    /** A fresh texture name, as the driver would hand out (the textures read their ids back). */
    public static synchronized int glGenTextures() { return ++lastTexture; }

    public static void glBegin(int mode) {}

    public static void glEnd() {}

    /**
     * Only the three vertex calls add to the count; nothing in this stub ever lowers it.
     */
    public static void glVertex2f(float x, float y) { vertices++; }

    public static void glVertex3f(float x, float y, float z) { vertices++; }

    public static void glVertex3d(double x, double y, double z) { vertices++; }

    public static void glTexCoord2f(float s, float t) {}

    public static void glNormal3f(float nx, float ny, float nz) {}

    public static void glColor4f(float red, float green, float blue, float alpha) {}

    public static void glTexParameteri(int target, int pname, int param) {}

    public static void glLineWidth(float width) {}

    public static void glPushMatrix() {}

    public static void glPopMatrix() {}

    public static void glTranslatef(float x, float y, float z) {}

    public static void glScalef(float x, float y, float z) {}

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glScissor(int x, int y, int width, int height) {}
}
