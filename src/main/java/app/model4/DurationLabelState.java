/*
 * Item with a long duration, a key, primary, secondary and footer texts and an enabled flag; a
 * Unit PublishRelay carries signals with no payload.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface DurationLabelState {

    long getDuration();

    @NotNull
    CharSequence getSecondaryText();

    String getKey();

    CharSequence getPrimaryText();

    boolean isEnabled();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    @NotNull
    CharSequence getFooter();
}
