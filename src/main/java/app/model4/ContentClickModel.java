package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a clickable item with an icon (drawable or url), a label and a text; the
 * click goes back to the model.
 */
public interface ContentClickModel {
    @NotNull
    Drawable getIcon();

    @NotNull
    String getLabel();

    String getIconUrl();

    String getText();

    void onClick();
}
