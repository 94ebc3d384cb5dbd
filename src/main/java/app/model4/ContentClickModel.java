package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an icon cell; the icon URL may be null.
 */
public interface ContentClickModel {
    @NotNull
    Drawable getIcon();

    @NotNull
    String getLabel();

    String getIconUrl();

    void onClick();
}
