/*
 * Binding contract for a selectable item with label, name and image.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ContentActionListModel {
    @NotNull
    String getLabel();

    @NotNull
    String getName();

    void onClick();

    @NotNull
    String getImageUrl();

    boolean isSelected();
}
