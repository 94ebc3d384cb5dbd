/*
 * Holds single-slot int arrays, each starting at 0, for framebuffer, renderbuffer and texture
 * handles.
 */
package app.gl;

public final class GlHandles {
    public final int[] framebuffers = new int[]{0};
    public final int[] renderbuffers = new int[]{0};
    public final int[] textures = new int[]{0};
}
