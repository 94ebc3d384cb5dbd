package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Has the same members as DurationLabelState, but the two types are not related.
 */
public interface DurationLabelStateB {

    boolean isEnabled();

    CharSequence getPrimaryText();

    @NotNull
    CharSequence getSecondaryText();

    @NotNull
    CharSequence getFooter();

    String getKey();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    long getDuration();
}
