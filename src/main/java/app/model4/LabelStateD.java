/*
 * Has the members of LabelStateC plus a caption without a non-null marker: the enabled flag, the
 * key, the primary, secondary and footer texts, and the Unit PublishRelay.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface LabelStateD {

    CharSequence getCaption();

    boolean isEnabled();

    @NotNull
    CharSequence getSecondaryText();

    String getKey();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    CharSequence getPrimaryText();

    @NotNull
    CharSequence getFooter();
}
