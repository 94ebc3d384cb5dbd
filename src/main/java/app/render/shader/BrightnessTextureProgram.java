/*
 * Wraps a GLES 2.0 shader program that samples a 2D texture and passes a brightness value to the
 * fragment shader. create loads two shader sources from resources, links them and caches the
 * attribute and uniform locations. draw binds the program, the interleaved vertex data, both
 * matrices, the brightness and the texture on unit 4. release deletes the program. create has to
 * run with a current GL context before draw, and again after release.
 */
package app.render.shader;

import android.content.Context;
import android.opengl.GLES20;

import app.sign.usecase.GlProgramBase;
import glutil.RenderLog;

public final class BrightnessTextureProgram extends GlProgramBase {
    public int program;
    public int positionHandle;
    public int textureCoordHandle;
    public int mvpMatrixHandle;
    public int stMatrixHandle;
    public int samplerHandle;
    public int brightnessHandle;

    public float brightness;

    @Override
    public final void create(Context context) {
        String vertexShader = RenderLog.loadShader(context, 2131951674);
        String fragmentShader = RenderLog.loadShader(context, 2131951623);

        // glGetAttribLocation and glGetUniformLocation return -1 for names the linked shaders
        // lack, and GL ignores uniform updates at -1, so a renamed shader variable fails silently.
        program = RenderLog.createProgram(vertexShader, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        samplerHandle = GLES20.glGetUniformLocation(program, "uSampler");
        brightnessHandle = GLES20.glGetUniformLocation(program, "uBrightness");
    }

    @Override
    public final void release() {
        GLES20.glDeleteProgram(program);
    }

    @Override
    public final void draw() {
        GLES20.glUseProgram(program);

        vertexBuffer.position(0);
        // A stride of 20 bytes fits five 4-byte floats per vertex: three position values followed
        // by two texture coordinates.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);

        // Starting at element 3 skips the three position values, so the same buffer feeds the
        // texture-coordinate attribute.
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0);

        // brightness is read on every draw, so a new value shows on the next frame without
        // re-creating the program.
        GLES20.glUniform1f(brightnessHandle, brightness);

        // Sampler value 4 and GL_TEXTURE4 must name the same unit; changing one without the other
        // samples the wrong texture.
        GLES20.glUniform1i(samplerHandle, 4);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
}
