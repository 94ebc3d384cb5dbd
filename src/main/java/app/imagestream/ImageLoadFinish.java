/*
 * Applies a loaded bitmap and its preview to the owner's image stream texture, attaches the stream
 * to the OpenGL view on the first load, and then refreshes encoder state.
 */
package app.imagestream;

import android.graphics.Bitmap;
import android.util.Log;

import app.render.ImageStreamObject;

import kotlin.jvm.functions.Function0;

public final class ImageLoadFinish implements Function0 {
    public final RtmpMediaAttacher owner;
    public final Bitmap bitmap;
    public final Bitmap previewBitmap;

    public ImageLoadFinish(RtmpMediaAttacher owner, Bitmap bitmap, Bitmap previewBitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.previewBitmap = previewBitmap;
    }

    @Override
    public final Object invoke() {
        RtmpMediaAttacher o = owner;
        ImageStreamObject.ImageTexture texture = o.imageStream.image;
        texture.setImage(bitmap);
        // The preview bitmap is stored apart from the main image, in imageHolder.
        texture.imageHolder.bitmap = previewBitmap;
        Log.i("ImageStreamObject", "finish load image");
        // Set after the image and preview are in place, so the upload sees both.
        texture.needsUpload = true;
        // imageLoading is set right after the attach, so later loads only update the texture.
        if (!o.imageLoading) {
            o.openGlView.attachImage(o.imageStream);
            o.imageLoading = true;
        }
        // Runs on every load, attached or not.
        o.updateEncoderState();
        return kotlin.Unit.INSTANCE;
    }
}
