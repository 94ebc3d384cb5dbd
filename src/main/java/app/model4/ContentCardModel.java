package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a clickable card at an index.
 */
public interface ContentCardModel {
    int getIndex();

    boolean isSelected();

    @NotNull
    String getName();

    @NotNull
    String getImageUrl();

    void onClick();
}
