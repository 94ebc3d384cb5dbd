package app.model4;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Item state backed by a Drawable icon; all string getters are marked non-null.
 */
public interface DrawableItemState {

    @NotNull
    String getLabel();

    @NotNull
    String getSubtitle();

    @NotNull
    Drawable getIcon();

    @NotNull
    String getCaption();

    boolean isChecked();

    @NotNull
    String getHint();

    @NotNull
    String getDescription();

    @NotNull
    String getPlaceholder();

    boolean isActive();

    boolean isHighlighted();

    /**
     * Given as a long value, with no unit shown here.
     */
    long getCreatedAt();

    boolean isReadOnly();

    int getMarginEnd();

    /**
     * Side-effecting actions, distinct from the read-only getters above.
     */
    void dismiss();

    void refresh();

    void hide();
}
