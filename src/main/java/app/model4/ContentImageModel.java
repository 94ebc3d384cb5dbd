package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a navigation tab: its title string resource and image.
 */
public interface ContentImageModel {
    int getTitleResId();

    @NotNull
    String getImageUrl();
}
