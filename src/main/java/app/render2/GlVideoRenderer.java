/*
 * Renders frames from a SurfaceTexture with OpenGL ES on a dedicated thread. start() launches that
 * thread and blocks until the thread has created the main EGL surface, initialised the renderer
 * and registered for frame callbacks. Each new frame is drawn to the main surface, then drawn
 * again to the preview surface when one is attached and the FPS timer does not skip it. The lock
 * guards the preview surface and the thread handle between caller threads and the render thread.
 * Queued RenderRequests go to the renderer at most once per drawn frame.
 */
package app.render2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.Matrix;
import android.view.Surface;

import egl.EglSurface;

import app.sign.usecase.GlRenderState;
import app.sign.usecase.GlRenderer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import timing.FpsTimer;

public final class GlVideoRenderer implements VideoRenderer, Runnable, SurfaceTexture.OnFrameAvailableListener {
    public int height;
    public int width;
    public Thread thread = null;
    public boolean frameAvailable = false;
    public boolean running = true;
    public boolean paused = false;
    public EglSurface mainSurface = null;
    public EglSurface previewSurface = null;
    public GlRenderer renderer = null;
    /**
     * Starts with zero permits, so start() cannot return until the render thread has finished
     * setup and released one.
     */
    public final Semaphore startSignal = new Semaphore(0);
    /**
     * The loop checks isEmpty before calling take, so it does not block on an empty queue.
     */
    public final LinkedBlockingQueue actionQueue = new LinkedBlockingQueue<>();
    public final Object lock = new Object();
    /**
     * Decides whether a preview draw is skipped, and setFps sets its interval.
     */
    public final FpsTimer fpsTimer = new FpsTimer();
    public final Context context;

    public GlVideoRenderer(Context context) {
        this.context = context;
    }

    @Override // app.render2.VideoRenderer
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // app.render2.VideoRenderer
    public void setSurface(Surface surface) {
        synchronized (this.lock) {
            // mainSurface is assigned only by the render thread, so before start() the preview is
            // built with a null main surface.
            this.previewSurface = new EglSurface(surface, this.mainSurface);
        }
    }

    @Override // app.render2.VideoRenderer
    public void release() {
        synchronized (this.lock) {
            // Only the preview surface is freed here, while the render thread and the main surface
            // stay alive until the loop ends.
            EglSurface surface = this.previewSurface;
            if (surface != null) {
                surface.release();
                this.previewSurface = null;
            }
        }
    }

    @Override // app.render2.VideoRenderer
    public SurfaceTexture getSurfaceTexture() {
        // The renderer must already be assigned, and the texture's listener is registered only
        // after start() returns.
        return this.renderer.state.surfaceTexture;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.lock) {
            // The loop clears this flag before latching the image, so a frame that arrives
            // mid-draw is picked up on the next pass.
            this.frameAvailable = true;
            this.lock.notifyAll();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        // A surface left over from an earlier run is released first, so a restart does not hold
        // two main surfaces.
        EglSurface oldSurface = this.mainSurface;
        if (oldSurface != null) {
            oldSurface.release();
            this.mainSurface = null;
        }
        EglSurface newSurface = new EglSurface();
        newSurface.eglContext = null;
        newSurface.eglSurface = null;
        newSurface.eglDisplay = null;
        newSurface.init(null, null);
        this.mainSurface = newSurface;
        // Making the surface current before renderer.init ties the renderer's GL setup to this
        // thread's context.
        newSurface.makeCurrent();
        // The same width and height fill both size pairs, and they are 0 unless setSize ran before
        // start().
        this.renderer.init(this.width, this.height, this.width, this.height, this.context);
        // Registered only after init has created the surface texture.
        this.renderer.state.surfaceTexture.setOnFrameAvailableListener(this);
        // start() holds the lock while it waits here, so setSurface, release and onFrameAvailable
        // block until this permit is released.
        this.startSignal.release();
        try {
            while (this.running && !Thread.currentThread().isInterrupted()) {
                // polls until onFrameAvailable raises the flag
                if (!this.frameAvailable) {
                    continue;
                }
                // Cleared before updateTexImage, so a frame arriving during the draws sets the
                // flag again instead of being lost.
                this.frameAvailable = false;
                // The preview draw leaves its own surface current, so the main surface is made
                // current again on every pass.
                this.mainSurface.makeCurrent();
                // Latches the newest frame into the texture and has to run on the thread whose
                // context is current.
                this.renderer.state.surfaceTexture.updateTexImage();
                this.renderer.prepareFrame();
                this.renderer.draw(this.width, this.height, false, 0, 0, true, false, false);
                EGL14.eglSwapBuffers(this.mainSurface.eglDisplay, this.mainSurface.eglSurface);
                synchronized (this.lock) {
                    // Holding the lock stops setSurface and release from swapping or freeing the
                    // preview mid-draw, and shouldSkipFrame is consulted only when a preview
                    // exists.
                    if (this.previewSurface != null && !this.fpsTimer.shouldSkipFrame()) {
                        this.previewSurface.makeCurrent();
                        this.renderer.draw(this.width, this.height, false, 0, 0, false, false, false);
                        EGL14.eglSwapBuffers(this.previewSurface.eglDisplay, this.previewSurface.eglSurface);
                    }
                }
                // A request is handled only after both draws of a frame, so queued requests wait
                // for frames to arrive.
                if (!this.actionQueue.isEmpty()) {
                    RenderRequest request = (RenderRequest) this.actionQueue.take();
                    this.renderer.handleRequest(request.code, request.payload);
                }
            }
        } catch (InterruptedException unused) {
            // Restores the interrupt status that take cleared before the loop exits.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on the render thread on every exit path, so GL resources are freed on the
            // context that created them.
            this.renderer.release();
            EglSurface surface = this.mainSurface;
            if (surface != null) {
                surface.release();
                this.mainSurface = null;
            }
        }
    }

    @Override // app.render2.VideoRenderer
    public void setFps(int fps) {
        FpsTimer timer = this.fpsTimer;
        timer.lastFrameTime = System.currentTimeMillis();
        // For example, fps 30 gives 1000 / 30 = 33 ms between preview frames, and fps 0 throws
        // ArithmeticException.
        timer.nextFrameDelayMs = timer.frameIntervalMs = 1000 / fps;
    }

    @Override // app.render2.VideoRenderer
    public void setRotation(int rotation) {
        GlRenderState state = this.renderer.state;
        // The matrix is reset first, so rotations do not accumulate; the angle is in degrees about
        // the negative z axis, the opposite sense of a positive z rotation.
        Matrix.setIdentityM(state.rotationMatrix, 0);
        Matrix.rotateM(state.rotationMatrix, 0, rotation, 0.0f, 0.0f, -1.0f);
    }

    @Override // app.render2.VideoRenderer
    public void start() {
        synchronized (this.lock) {
            // The renderer must be assigned before this, because the new thread calls init on it
            // straight away.
            Thread thread = new Thread(this);
            this.thread = thread;
            // Setting running to true lets a stopped renderer run again on a new thread.
            this.running = true;
            thread.start();
            this.startSignal.acquireUninterruptibly();
        }
    }

    @Override // app.render2.VideoRenderer
    public void stop() {
        synchronized (this.lock) {
            // With no thread, whether never started or already stopped, only the running flag is
            // cleared.
            Thread thread = this.thread;
            if (thread != null) {
                thread.interrupt();
                try {
                    // Waits at most 100 ms. The interrupt ends the loop; running turns false only
                    // after the join.
                    this.thread.join(100L);
                } catch (InterruptedException unused) {
                    this.thread.interrupt();
                }
                // Dropping the handle lets a later start() create a fresh thread, even if the old
                // one is still finishing after a join timeout.
                this.thread = null;
            }
            this.running = false;
        }
    }
}
