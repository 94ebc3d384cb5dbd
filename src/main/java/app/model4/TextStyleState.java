/*
 * Item with caption, key, primary, secondary, headline and footer texts, muted and playing flags,
 * and a Unit PublishRelay; only the headline, the footer and the relay are marked non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface TextStyleState {

    CharSequence getCaption();

    String getKey();

    boolean isMuted();

    CharSequence getPrimaryText();

    CharSequence getSecondaryText();

    @NotNull
    CharSequence getHeadline();

    boolean isPlaying();

    @NotNull
    CharSequence getFooter();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();
}
