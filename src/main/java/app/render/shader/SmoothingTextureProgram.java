/*
 * Wraps a GLES 2.0 shader program that samples a 2D texture with a smoothing amount and the
 * texture's size as inputs. create loads the shader sources, links them and caches the attribute
 * and uniform locations. draw binds the program, the interleaved vertex data, the matrices,
 * smoothing, texture size and the texture on unit 4. release deletes the program, so create has to
 * run again with a current GL context before the next draw.
 */
package app.render.shader;

import android.content.Context;
import android.opengl.GLES20;

import app.sign.usecase.GlProgramBase;
import glutil.RenderLog;

public final class SmoothingTextureProgram extends GlProgramBase {
    public int program;
    public int positionHandle;
    public int textureCoordHandle;
    public int mvpMatrixHandle;
    public int stMatrixHandle;
    public int samplerHandle;
    public int smoothingHandle;
    public int textureSizeHandle;

    public float smoothing;

    @Override
    public final void create(Context context) {
        // Uses the same vertex shader resource as BrightnessTextureProgram; only the fragment
        // shader differs.
        String vertexShader = RenderLog.loadShader(context, 2131951674);
        String fragmentShader = RenderLog.loadShader(context, 2131951675);

        // Locations come back as -1 for uniforms the linked shaders lack, and GL ignores updates
        // at -1, so a renamed shader variable fails silently.
        program = RenderLog.createProgram(vertexShader, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        samplerHandle = GLES20.glGetUniformLocation(program, "uSampler");
        smoothingHandle = GLES20.glGetUniformLocation(program, "uSmoothing");
        textureSizeHandle = GLES20.glGetUniformLocation(program, "uTextureSize");
    }

    @Override
    public final void release() {
        GLES20.glDeleteProgram(program);
    }

    @Override
    public final void draw() {
        GLES20.glUseProgram(program);

        vertexBuffer.position(0);
        // A stride of 20 bytes fits five 4-byte floats per vertex: three position values, then two
        // texture coordinates.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);

        // Starting at element 3 skips the position values, so the same buffer feeds the
        // texture-coordinate attribute.
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0);

        // smoothing is read on every draw, so changing it takes effect on the next frame.
        GLES20.glUniform1f(smoothingHandle, smoothing);
        // textureWidth and textureHeight are read from the base class on each draw, so they need
        // updating whenever the bound texture changes size.
        GLES20.glUniform2f(textureSizeHandle, textureWidth, textureHeight);

        // Sampler value 4 and GL_TEXTURE4 must name the same unit; changing one alone samples the
        // wrong texture.
        GLES20.glUniform1i(samplerHandle, 4);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
}
