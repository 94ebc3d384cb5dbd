/*
 * Points the owner's video stream player at an item's URI and frame bitmap. On the first load it
 * attaches the video stream to the OpenGL view, and each time it then refreshes encoder state.
 */
package app.imagestream;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import app.media.DiscoverItemModel;
import app.render.SurfaceFilterRender;
import app.render.VideoStreamObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriImageLoadFinish implements Function0 {
    public final RtmpMediaAttacher owner;
    public final DiscoverItemModel imageRef;
    public final Bitmap bitmap;

    public UriImageLoadFinish(RtmpMediaAttacher owner, DiscoverItemModel imageRef, Bitmap bitmap) {
        this.owner = owner;
        this.imageRef = imageRef;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        RtmpMediaAttacher o = owner;
        VideoStreamObject vs = o.videoStream;
        Uri uri = imageRef.uri;
        SurfaceFilterRender render = vs.player;
        // A null URI is still stored and still requests player setup.
        render.pendingUri = uri;
        render.needsPlayerSetup = true;
        // The player is active exactly when a URI is present.
        render.active = (uri != null);
        render.frameBitmap.bitmap = bitmap;
        Log.i("ImageStreamObject", "finish load image");
        // Flagged after the frame bitmap is set, so the update uses the new frame.
        render.needsTextureUpdate = true;
        // videoLoading is set right after the attach, so attachVideo runs once while it stays
        // true.
        if (!o.videoLoading) {
            o.openGlView.attachVideo(o.videoStream);
            o.videoLoading = true;
        }
        // Called on every load, even when the stream is already attached.
        o.updateEncoderState();
        return Unit.INSTANCE;
    }
}
