package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a countdown item: key, title, description and footer texts, the duration in
 * milliseconds, whether it shows, and the relay that its click emits to.
 */
public interface DurationLabelStateB {
    String getKey();

    CharSequence getTitle();

    @NotNull
    CharSequence getDescription();

    @NotNull
    CharSequence getFooter();

    long getDuration();

    boolean isVisible();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();
}
