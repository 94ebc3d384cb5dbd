/*
 * Builds an ImageStreamRenderer for a loaded image and installs it in the StreamController's GL
 * view. It reads two inset sizes from resources and puts the full bitmap and the thumbnail on the
 * renderer's image object, then marks its texture dirty. It then places the renderer on layer 3,
 * records it as the host's videoTask and calls refreshFlip.
 */
package app.image2;

import kotlin.jvm.functions.Function0;

import app.callbacks4.SwitchSupplier;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Size;

import app.render.image.ImageStreamRenderer;

import kotlin.Unit;

public final class ImageLoadTask2 implements Function0 {
    public final StreamController host;
    public final Size targetSize;
    public final Bitmap originalBitmap;
    public final Bitmap thumbnailBitmap;

    public ImageLoadTask2(StreamController host, Size targetSize, Bitmap originalBitmap, Bitmap thumbnailBitmap) {
        this.host = host;
        this.targetSize = targetSize;
        this.originalBitmap = originalBitmap;
        this.thumbnailBitmap = thumbnailBitmap;
    }

    @Override
    public final Object invoke() {
        final Context context = host.context;
        // Inset dimensions from the app's dimension resources
        final int topInset = context.getResources().getDimensionPixelSize(2131166101);
        final int bottomInset = context.getResources().getDimensionPixelSize(2131166100);

        final ImageStreamRenderer it = new ImageStreamRenderer(targetSize, topInset, bottomInset, new SwitchSupplier(host, 4));
        ImageStreamRenderer.ImageStreamObject imageObject = it.imageObject;
        imageObject.setImage(originalBitmap);
        imageObject.bitmapHolder.bitmap = thumbnailBitmap;
        Log.i("ImageStreamObject", "finish load image");
        // Marked dirty only after both bitmaps are assigned, so any texture refresh sees the
        // complete pair.
        imageObject.textureDirty = true;

        // The layer is replaced and videoTask updated before refreshFlip runs, so refreshFlip sees
        // the new renderer in both places.
        host.glView.setLayer(3, it);
        host.videoTask = it;
        host.refreshFlip();
        return Unit.INSTANCE;
    }
}
