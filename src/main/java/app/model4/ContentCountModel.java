package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a counted, selectable cell; count and maxCount are separate ints.
 */
public interface ContentCountModel {
    @NotNull
    String getLabel();

    int getCount();

    int getMaxCount();

    boolean isSelected();

    boolean isEnabled();

    boolean isVisible();

    boolean isChecked();

    boolean isExpanded();

    @NotNull
    String getDescription();
}
