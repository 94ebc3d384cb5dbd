package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Control item; the description and icon are marked non-null, and the label and key may be null.
 */
public interface DrawableControlState {

    @NotNull
    CharSequence getDescription();

    @NotNull
    Drawable getIcon();

    String getLabel();

    boolean isEnabledFlag();

    boolean isActive();

    boolean isChecked();

    String getKey();

    boolean isReadOnly();

    boolean isVisibleFlag();

    boolean isHighlighted();

    void reset();

    void toggle();

    void clear();

    void refresh();
}
