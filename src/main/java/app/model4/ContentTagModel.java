package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a bar with a title, a caption and a button that shows when hasChevron is
 * true; the button's click hands the button action to ActionDispatcher.
 */
public interface ContentTagModel {
    String getTitle();

    String getCaption();

    boolean hasChevron();

    @NotNull
    Object getButtonAction();
}
