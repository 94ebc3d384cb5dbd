package app.model4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a text cell with an untyped item list.
 */
public interface ContentTextListModel {
    @NotNull
    String getId();

    @NotNull
    ArrayList getItems();

    @NotNull
    CharSequence getText();

    @NotNull
    String getDescription();
}
