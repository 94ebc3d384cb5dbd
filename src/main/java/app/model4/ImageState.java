package app.model4;

import android.graphics.drawable.Drawable;

import imaging.ImageSpec;

import org.jetbrains.annotations.NotNull;

/**
 * Image with an ImageSpec, an index and a size given as an int.
 */
public interface ImageState {

    @NotNull
    Drawable getIcon();

    int getIndex();

    @NotNull
    ImageSpec getSpec();

    int getSize();
}
