/** Stand-in for LWJGL 2's GLU Project: only the members this mod calls. Sets no matrix. */
package org.lwjgl.util.glu;

public class Project {
    public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {}
}
