/*
 * Callback invoked with a loaded Bitmap. It posts a BitmapReadyTask, built from the host, target
 * size, loader and bitmap, to the host's fadeAnimator, and returns Unit to satisfy the function
 * interface.
 */
package app.image2;

import app.functions.Function1;

import app.media.ImageLoader;

import android.graphics.Bitmap;
import android.util.Size;

import kotlin.Unit;

public final class BitmapReadyAction implements Function1 {
    public final StreamController host;
    public final ImageLoader loader;
    public final Size targetSize;

    public BitmapReadyAction(StreamController host, ImageLoader loader, Size targetSize) {
        this.host = host;
        this.loader = loader;
        this.targetSize = targetSize;
    }

    @Override
    public final Object invoke(Object bitmap) {
        final StreamController host = this.host;
        final ImageLoader imageLoader = this.loader;
        final Size target = this.targetSize;
        // The argument must be a Bitmap; any other type throws ClassCastException here.
        final Bitmap resourceReady = (Bitmap) bitmap;

        // The work is queued through post and not run inline, so it runs later on fadeAnimator's
        // queue.
        host.fadeAnimator.post(new BitmapReadyTask(host, target, imageLoader, resourceReady));
        return Unit.INSTANCE;
    }
}
