package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a clickable header with a data holder.
 */
public interface ContentHeaderModel {
    @NotNull
    String getName();

    @NotNull
    String getSubtitle();

    @NotNull
    String getImageUrl();

    void onClick();

    @NotNull
    androidx.lifecycle.LiveData getData();
}
