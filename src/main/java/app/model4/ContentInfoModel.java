package app.model4;

import org.jetbrains.annotations.NotNull;

import app.join.callbacks.ActionWrapper;

/**
 * Binding contract for a named cell with one action.
 */
public interface ContentInfoModel {
    String getBadge();

    @NotNull
    ActionWrapper getAction();

    @NotNull
    String getName();

    boolean isSelected();
}
