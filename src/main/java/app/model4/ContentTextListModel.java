package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a titled list with a subtitle and a description.
 */
public interface ContentTextListModel {
    String getTitle();

    String getSubtitle();

    CharSequence getDescription();

    @NotNull
    List<?> getItems();
}
