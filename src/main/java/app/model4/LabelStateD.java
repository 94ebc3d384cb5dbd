package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Label variant that adds a nullable caption.
 */
public interface LabelStateD {

    CharSequence getCaption();

    boolean isEnabled();

    @NotNull
    CharSequence getSecondaryText();

    String getKey();

    @NotNull
    event.Consumer2<kotlin.Unit> getEvents();

    CharSequence getPrimaryText();

    @NotNull
    CharSequence getFooter();
}
