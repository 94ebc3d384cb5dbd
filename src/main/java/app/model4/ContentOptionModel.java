package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.option.OptionItem;

/**
 * Binding contract for a selectable option group.
 */
public interface ContentOptionModel {
    @NotNull
    String getId();

    @NotNull
    String getName();

    boolean isSelected();

    @NotNull
    List<OptionItem> getOptions();

    void onClick();

    @NotNull
    androidx.lifecycle.LiveData getData();

    @NotNull
    String getDescription();
}
