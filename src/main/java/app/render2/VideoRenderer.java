/*
 * Defines a frame renderer's controls, namely size, output surface, frame rate and rotation, plus
 * a start and stop lifecycle around its SurfaceTexture.
 */
package app.render2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface VideoRenderer {
    SurfaceTexture getSurfaceTexture();

    void release();

    void setFps(int fps);

    void setRotation(int rotation);

    void setSize(int width, int height);

    void setSurface(Surface surface);

    void start();

    void stop();
}
