/*
 * Holds the GL state needed to draw video: a program id, texture ids, size, rotation, a matrix,
 * vertices and the SurfaceTexture with its Surface.
 */
package app.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import render.RenderBase;

public final class VideoRenderer extends RenderBase {
    public int[] textureIds;
    public int height;
    public int width;
    public int frameCount;
    public int programId;
    public int rotation;
    public float[] matrix;
    public float[] vertices;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public VideoRenderer(int i) {
        super(i);
    }

    @Override
    public final void release() {
        GLES20.glDeleteProgram(this.programId);
        this.surfaceTexture.release();
        this.surface.release();
    }
}
