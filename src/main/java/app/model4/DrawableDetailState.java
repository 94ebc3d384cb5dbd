package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Has the same members as DrawableItemState, but the two types are not related.
 */
public interface DrawableDetailState {

    @NotNull
    Drawable getIcon();

    @NotNull
    String getSubtitle();

    boolean isActive();

    @NotNull
    String getLabel();

    @NotNull
    String getHint();

    @NotNull
    String getCaption();

    boolean isChecked();

    @NotNull
    String getDescription();

    @NotNull
    String getPlaceholder();

    boolean isHighlighted();

    int getMarginEnd();

    boolean isReadOnly();

    long getCreatedAt();

    void dismiss();

    void refresh();

    void hide();
}
