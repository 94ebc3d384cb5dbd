/*
 * Tagged item with heading, footer, caption and two label texts, enabled and selected flags, and a
 * Unit PublishRelay; only the heading, the footer and the relay are marked non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface TextualState {

    @NotNull
    CharSequence getHeading();

    @NotNull
    CharSequence getFooterText();

    CharSequence getCaptionText();

    String getTag();

    CharSequence getPrimaryLabel();

    CharSequence getSecondaryLabel();

    boolean isEnabledState();

    boolean isSelected();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();
}
