package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Icon with a text colour and a text size (in pixels), and the target that both of its clicks are
 * handed to (through ActionDispatcher).
 */
public interface ImageState {

    @NotNull
    Drawable getIcon();

    int getTextColor();

    @NotNull
    Object getSpec();

    int getTextSize();
}
