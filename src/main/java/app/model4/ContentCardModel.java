package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a thumbnail item: title, image, margin and whether it is featured; the click
 * goes back to the model.
 */
public interface ContentCardModel {
    @NotNull
    String getTitle();

    @NotNull
    String getImageUrl();

    int getMargin();

    boolean isFeatured();

    void onClick();
}
