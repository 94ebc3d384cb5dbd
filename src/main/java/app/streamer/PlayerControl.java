/*
 * Declares the control surface of a player bound to a PlayerState subtype: touch handling, camera
 * switching, control visibility, volume, raw frame input and release, plus setters for callbacks.
 */
package app.streamer;

import app.dispatch8.LambdaDispatcher2;
import kotlin.jvm.functions.Function1;
import media.Bitrate;
import camera.CameraFacing;
import media.LiveStreamerErrorState;
import app.rtmp.PlayerState;
import android.view.MotionEvent;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface PlayerControl<T extends PlayerState>
{
    float onTouch(@NotNull final MotionEvent p0);
    
    void release();
    
    void switchCamera(@NotNull final CameraFacing p0, final boolean p1);
    
    void setControlsVisible(final boolean p0, final boolean p1);
    
    void setListener(final LambdaDispatcher2 p0);
    
    /**
     * Callbacks are Kotlin function types returning Unit; each setter takes one handler, with
     * Integer, LiveStreamerErrorState or Bitrate arguments.
     */
    void setOnBuffer(final Function1<? super Integer, Unit> p0);
    
    void setOnError(final Function1<? super LiveStreamerErrorState, Unit> p0);
    
    void setOnProgress(final Function1<? super Integer, Unit> p0);
    
    void setOnStateChange(final Function1<? super Bitrate, Unit> p0);
    
    void setVolume(final float p0);
    
    void writeFrame(@NotNull final ByteBuffer p0);
    
    void bind(final T p0);
}
