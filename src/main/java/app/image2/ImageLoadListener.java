/*
 * Callback contract that reports a loaded attached media with its image size, and any later size
 * change.
 */
package app.image2;

import app.attachment.AttachedMedia;

import android.util.Size;

import org.jetbrains.annotations.NotNull;

public interface ImageLoadListener {
    void onImageLoaded(AttachedMedia media, @NotNull Size imageSize);

    void onImageSizeChanged(@NotNull Size size);
}
