package app.ui.contract;

import model.Action5;

import org.jetbrains.annotations.NotNull;

/**
 * Item contract for a list row; getTitle and getAction never return null.
 */
public interface ListItemModel {
    @NotNull
    String getTitle();

    boolean isSelected();

    boolean isLoading();

    @NotNull
    Action5 getAction();
}
