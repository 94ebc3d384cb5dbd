package app.model4;

import org.jetbrains.annotations.NotNull;

import plugin.callback.DispatchingCallback;

/**
 * Binding contract for a selectable share cell.
 */
public interface ContentShareModel {
    boolean isSelected();

    @NotNull
    DispatchingCallback getCallback();

    @NotNull
    CharSequence getText();

    @NotNull
    String getImageUrl();
}
