/*
 * Drives a live camera stream by coordinating the Camera2 manager, a video encoder session, the
 * microphone recorder, the audio encoder and an optional video renderer. startStream starts both
 * encoders, points the renderer's SurfaceTexture at the camera and the encoder, starts a
 * microphone read loop on its own HandlerThread and opens the camera. stopStream shuts the FLV
 * muxer down and, unless recording, releases the microphone and its effects, moves the camera
 * output off the encoder and stops both encoders. The streaming and previewing flags and the
 * preview size are shared state these methods read to decide what to start or skip.
 */
package camera.stream;

import audioencoder.AudioProcessor;

import audioencoder.Device;

import app.measurement.service.IndexedRunnable;

import app.model3.RecordController;
import app.model3.RecordListener;

import app.optional.CodecType;
import app.optional.EncoderSession;
import app.optional.OptionalMarker;

import app.render2.GlVideoRenderer;
import app.render2.VideoRenderer;

import audio.AudioChunkListener;
import audio.AudioPair;
import audio.AudioReadLoop;
import audio.AudioRecorder;

import frame.AudioChunk;

import glrender.GlRenderer;

import camera.api.Camera2ApiManager;
import camera.api.CameraException;
import camera.api.CameraSelector;

import camera.rtmp.RtmpCamera;

import flv.ConnectionListener;
import flv.FlvSink;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Collections;

/**
 * Microphone chunks reach the audio encoder through onAudioChunk; stopStream casts this to
 * RtmpCamera, so it works only on instances of that subclass.
 */
public abstract class CameraStreamBase implements Device, OptionalMarker, AudioChunkListener {
    public Context context;
    public Camera2ApiManager cameraManager;
    public EncoderSession videoEncoder;
    public AudioRecorder audioRecorder;
    public AudioProcessor audioEncoder;
    /**
     * Read by stopPreview, stopStream and switchCamera; stopStream clears it before the muxer
     * teardown, so a second call skips that teardown.
     */
    public boolean streaming;
    public VideoRenderer videoRenderer;
    /**
     * startStream routes video through the renderer only when this is true and videoRenderer is
     * non-null.
     */
    public boolean rendererEnabled;
    /**
     * Set true at the end of every startStream and by stopStream when not recording; only
     * stopPreview clears it.
     */
    public boolean previewing;
    public RecordController recordController;
    /**
     * Reset to 0 by stopPreview; startStream compares these with the encoder size to decide
     * whether to start the renderer and open the camera.
     */
    public int previewWidth;
    public int previewHeight;
    public RecordListener recordListener;

    /**
     * Stops the encoder and prepares it again with every setting read back from the encoder
     * itself, then starts it with resetOnStart false, unlike startStream, which passes true.
     */
    public final void restartVideoEncoder() {
        VideoRenderer renderer = this.videoRenderer;
        if (renderer != null) {
            // The renderer is detached from the encoder surface before the encoder stops and is
            // reattached to inputSurface once it has restarted.
            renderer.clearEncoderSurface();
        }
        EncoderSession encoder = this.videoEncoder;
        encoder.stop();
        int width = encoder.width;
        int height = encoder.height;
        int fps = encoder.fps;
        int bitrate = encoder.bitrate;
        int rotation = encoder.rotation;
        CodecType codecType = encoder.codecType;
        int profile = encoder.profile;
        int level = encoder.level;
        encoder.prepare(width, height, fps, bitrate, rotation, encoder.encoderOptions, codecType, profile, level);
        encoder.setResetOnStart(false);
        encoder.start();
        VideoRenderer currentRenderer = this.videoRenderer;
        if (currentRenderer != null) {
            currentRenderer.setEncoderSurface(this.videoEncoder.inputSurface);
        } else {
            // With no renderer, the camera is closed and reopened with the restarted encoder's
            // inputSurface as its preview target.
            this.cameraManager.closeCamera(true);
            Camera2ApiManager camera2ApiManager = this.cameraManager;
            camera2ApiManager.previewSurface = this.videoEncoder.inputSurface;
            camera2ApiManager.previewReady = true;
            int cameraId = camera2ApiManager.cameraId;
            // A cameraId of -1 reopens by back facing; any other value reopens that same camera
            // id.
            if (cameraId == -1) {
                camera2ApiManager.openFacing(CameraSelector.Facing.BACK);
            } else {
                camera2ApiManager.openCameraId(cameraId);
            }
        }
    }

    @Override
    public final void onAudioChunk(AudioChunk audioChunk) {
        // Each chunk is handed on unchanged, so audioEncoder must be set before the recorder
        // delivers chunks.
        this.audioEncoder.inputChunk(audioChunk);
    }

    public final void startStream() {
        EncoderSession encoder = this.videoEncoder;
        // Both encoders start first with resetOnStart true; the renderer and the camera are wired
        // to the video encoder's inputSurface afterwards.
        encoder.setResetOnStart(true);
        encoder.start();
        AudioProcessor processor = this.audioEncoder;
        processor.setResetOnStart(true);
        processor.start();
        VideoRenderer renderer = this.videoRenderer;
        if (renderer != null && this.rendererEnabled) {
            if (renderer instanceof GlVideoRenderer) {
                GlVideoRenderer glVideoRenderer = (GlVideoRenderer) renderer;
                // The GlRenderer filter is created only on the first start; later starts reuse it
                // and only reset its matrix.
                if (!glVideoRenderer.initialized) {
                    glVideoRenderer.filter = new GlRenderer();
                }
                // Setting the identity and then scaling by 1 on every axis leaves the transform
                // matrix as the identity.
                float[] matrix = glVideoRenderer.filter.program.transformMatrix;
                Matrix.setIdentityM(matrix, 0);
                Matrix.scaleM(matrix, 0, 1.0F, 1.0F, 1.0F);
                glVideoRenderer.initialized = true;
            }
            this.videoRenderer.setFps(this.videoEncoder.fps);
            EncoderSession sizedEncoder = this.videoEncoder;
            int rotation = sizedEncoder.rotation;
            int defaultRotation = 270;
            // For rotations 90 and 270 the renderer gets the size swapped: a 1280x720 encoder at
            // rotation 90 gives the renderer 720x1280, while other rotations keep 1280x720.
            if (rotation != 90 && rotation != 270) {
                this.videoRenderer.setEncoderSize(sizedEncoder.width, sizedEncoder.height);
            } else {
                this.videoRenderer.setEncoderSize(sizedEncoder.height, sizedEncoder.width);
            }
            int encoderRotation = this.videoEncoder.rotation;
            // The renderer rotation is the encoder rotation minus 90, with 0 mapped to 270: 90
            // gives 0, 180 gives 90, 270 gives 180 and 0 gives 270.
            this.videoRenderer.setRotation(encoderRotation != 0 ? encoderRotation - 90 : defaultRotation);
            // By Java precedence this starts the renderer when the camera is not running and the
            // widths differ, or whenever the heights differ; after stopPreview the preview size is
            // 0x0, so a nonzero encoder height alone satisfies it.
            if (!this.cameraManager.running && this.videoEncoder.width != this.previewWidth || this.videoEncoder.height != this.previewHeight) {
                this.videoRenderer.start();
            }
            Surface inputSurface = this.videoEncoder.inputSurface;
            // The encoder surface is attached only if the encoder exposes one.
            if (inputSurface != null) {
                this.videoRenderer.setEncoderSurface(inputSurface);
            }
            Camera2ApiManager camera2ApiManager = this.cameraManager;
            SurfaceTexture surfaceTexture = this.videoRenderer.getSurfaceTexture();
            EncoderSession bufferEncoder = this.videoEncoder;
            int width = bufferEncoder.width;
            int height = bufferEncoder.height;
            // The texture buffer takes the unswapped encoder width and height, and the camera's
            // preview target becomes a Surface over that texture, so camera frames go into the
            // renderer.
            surfaceTexture.setDefaultBufferSize(width, height);
            camera2ApiManager.previewSurface = new Surface(surfaceTexture);
            camera2ApiManager.previewReady = true;
        }
        AudioRecorder recorder = this.audioRecorder;
        // Locked on the recorder, the same monitor stopStream holds while stopping it, so starting
        // and stopping the microphone cannot interleave.
        synchronized (recorder) {
            AudioRecord audioRecord = recorder.audioRecord;
            // A null AudioRecord only logs an error; the read-loop thread below is still started.
            if (audioRecord != null) {
                audioRecord.startRecording();
                recorder.running = true;
                Log.i("MicrophoneManager", "Microphone started");
            } else {
                Log.e("MicrophoneManager",
                        "Error starting, microphone was stopped or not created, use createMicrophone() before start()");
            }
            recorder.handlerThread = new HandlerThread("MicrophoneManager");
            recorder.handlerThread.start();
            // AudioReadLoop runs on the new HandlerThread's looper, and stopStream ends that
            // thread with quitSafely.
            new Handler(recorder.handlerThread.getLooper()).post(new AudioReadLoop(recorder));
        }
        // Grouped as (no renderer, camera not running and widths differ) or heights differ; when
        // it holds, a camera that is already previewing reopens by its saved id (or by back facing
        // if the id is -1), and otherwise the back camera is opened.
        if (this.videoRenderer == null && !this.cameraManager.running && this.videoEncoder.width != this.previewWidth || this.videoEncoder.height != this.previewHeight) {
            if (this.previewing) {
                Camera2ApiManager camera2ApiManager2 = this.cameraManager;
                int cameraId = camera2ApiManager2.cameraId;
                if (cameraId == -1) {
                    camera2ApiManager2.openFacing(CameraSelector.Facing.BACK);
                } else {
                    camera2ApiManager2.openCameraId(cameraId);
                }
            } else {
                this.cameraManager.openFacing(CameraSelector.Facing.BACK);
            }
        }
        this.previewing = true;
    }

    /**
     * Does nothing while streaming, while recording or when no preview runs; otherwise it stops
     * the renderer, closes the camera and zeroes the preview size.
     */
    public final void stopPreview() {
        if (!this.streaming && !this.recordController.isRecording() && this.previewing) {
            VideoRenderer renderer = this.videoRenderer;
            if (renderer != null) {
                renderer.stop();
            }
            this.cameraManager.closeCamera(true);
            this.previewing = false;
            this.previewWidth = 0;
            this.previewHeight = 0;
        }
    }

    public final void stopStream() {
        if (this.streaming) {
            this.streaming = false;
            // The listener is read before the muxer state is reset and is handed, with the muxer,
            // to the IndexedRunnable started on a new thread.
            FlvSink muxer = ((RtmpCamera) this).flvSink;
            ConnectionListener listener = muxer.listener;
            // Pending handler messages are dropped, and the worker is interrupted and waited on
            // for at most 100 ms; if the wait is interrupted, the worker is interrupted again and
            // its reference is dropped anyway.
            muxer.handler.removeCallbacksAndMessages(null);
            Thread workerThread = muxer.workerThread;
            if (workerThread != null) {
                workerThread.interrupt();
                try {
                    muxer.workerThread.join(100L);
                } catch (InterruptedException interrupted) {
                    muxer.workerThread.interrupt();
                }
                muxer.workerThread = null;
            }
            // Queued frames and packets and the packager's cached header and tag are cleared, and
            // the packager's header is marked as not yet written.
            muxer.pendingFrames.clear();
            muxer.pendingPackets.clear();
            FlvSink.Packager packager = muxer.packager;
            packager.cachedHeader = null;
            packager.cachedTag = null;
            // the packager belongs to this muxer
            muxer.configured = false;
            packager.headerWritten = false;
            muxer.closed = true;
            Log.i("SrsFlvMuxer", "SrsFlvMuxer closed");
            new Thread(new IndexedRunnable(1, muxer, listener)).start();
        }
        // The rest runs only when no recording is in progress, so an active recording keeps the
        // microphone, the encoders and the camera output going.
        if (this.recordController.status != RecordController.Status.RECORDING) {
            this.previewing = true;
            AudioRecorder recorder = this.audioRecorder;
            synchronized (recorder) {
                // running is cleared and the handler thread is quit before the AudioRecord is
                // stopped and released; the record is nulled, so a later stop skips it.
                recorder.running = false;
                HandlerThread handlerThread = recorder.handlerThread;
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                }
                AudioRecord audioRecord = recorder.audioRecord;
                if (audioRecord != null) {
                    audioRecord.setRecordPositionUpdateListener(null);
                    recorder.audioRecord.stop();
                    recorder.audioRecord.release();
                    recorder.audioRecord = null;
                }
                AudioPair effects = recorder.effects;
                if (effects != null) {
                    // Each effect is disabled, released and nulled, so a repeated stop skips
                    // effects that are already freed.
                    AudioEffect echoCanceler = (AcousticEchoCanceler) effects.echoCanceler;
                    if (echoCanceler != null) {
                        echoCanceler.setEnabled(false);
                        ((AcousticEchoCanceler) effects.echoCanceler).release();
                        effects.echoCanceler = null;
                    }
                    AudioPair currentEffects = recorder.effects;
                    AudioEffect noiseSuppressor = (NoiseSuppressor) currentEffects.noiseSuppressor;
                    if (noiseSuppressor != null) {
                        noiseSuppressor.setEnabled(false);
                        ((NoiseSuppressor) currentEffects.noiseSuppressor).release();
                        currentEffects.noiseSuppressor = null;
                    }
                }
                Log.i("MicrophoneManager", "Microphone stopped");
            }
            // With a renderer, its encoder surface is detached; only a GlVideoRenderer is also
            // stopped and its camera closed.
            VideoRenderer renderer = this.videoRenderer;
            if (renderer != null) {
                renderer.clearEncoderSurface();
                VideoRenderer currentRenderer = this.videoRenderer;
                if (currentRenderer instanceof GlVideoRenderer) {
                    ((GlVideoRenderer) currentRenderer).stop();
                    this.cameraManager.closeCamera(true);
                }
            } else {
                Camera2ApiManager camera2ApiManager = this.cameraManager;
                // Without a renderer, the repeating request is stopped, previewSurface is cleared
                // and the request is rebuilt on the SurfaceView's surface, or else on a Surface
                // over the TextureView's texture; with neither view, an error is logged and
                // capture stays stopped.
                CameraCaptureSession captureSession = camera2ApiManager.captureSession;
                if (captureSession != null) {
                    try {
                        captureSession.stopRepeating();
                        camera2ApiManager.previewSurface = null;
                        SurfaceView surfaceView = camera2ApiManager.surfaceView;
                        Surface surface;
                        if (surfaceView != null) {
                            surface = surfaceView.getHolder().getSurface();
                        } else {
                            TextureView textureView = camera2ApiManager.textureView;
                            if (textureView != null) {
                                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                                surface = new Surface(surfaceTexture);
                            } else {
                                surface = null;
                            }
                        }
                        if (surface != null) {
                            CaptureRequest request = camera2ApiManager.buildPreviewRequest(Collections.singletonList(surface));
                            if (request != null) {
                                camera2ApiManager.captureSession.setRepeatingRequest(request, null, camera2ApiManager.cameraHandler);
                            }
                        } else {
                            Log.e("Camera2ApiManager", "preview surface is null");
                        }
                    } catch (CameraAccessException accessException) {
                        Log.e("Camera2ApiManager", "Error", accessException);
                    }
                }
            }
            // The encoders stop only after the camera or renderer output has been redirected, and
            // then the record controller's targets are cleared.
            this.videoEncoder.stop();
            this.audioEncoder.stop();
            RecordController controller = this.recordController;
            controller.videoTarget = null;
            controller.audioTarget = null;
        }
    }

    /**
     * Acts only while streaming or previewing: an open camera that is not front-facing switches to
     * the front camera; otherwise, including when no camera is open, the back camera is chosen. A
     * null id falls back to camera 0, and access errors are only logged.
     */
    public final void switchCamera() throws CameraException {
        if (this.streaming || this.previewing) {
            Camera2ApiManager camera2ApiManager = this.cameraManager;
            CameraDevice cameraDevice = camera2ApiManager.cameraDevice;
            CameraManager cameraService = camera2ApiManager.cameraService;
            try {
                String cameraId;
                if (cameraDevice != null && !camera2ApiManager.facingFront) {
                    cameraId = Camera2ApiManager.getCameraIdForFacing(cameraService, CameraSelector.Facing.FRONT);
                } else {
                    cameraId = Camera2ApiManager.getCameraIdForFacing(cameraService, CameraSelector.Facing.BACK);
                }
                camera2ApiManager.reopenCamera(Integer.parseInt(cameraId == null ? "0" : cameraId));
            } catch (CameraAccessException accessException) {
                Log.e("Camera2ApiManager", "Error", accessException);
            }
        }
    }
}
