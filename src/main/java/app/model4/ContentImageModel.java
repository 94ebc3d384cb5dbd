package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for one image at an index.
 */
public interface ContentImageModel {
    int getIndex();

    @NotNull
    String getImageUrl();
}
