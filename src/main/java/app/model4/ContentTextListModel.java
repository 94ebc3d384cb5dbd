package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a content Q&A question row: its writer, its text, how long ago it was asked and its answers.
 */
public interface ContentTextListModel {
    String getWriterName();

    String getText();

    CharSequence getRelativeTime();

    @NotNull
    List<?> getAnswerItems();
}
