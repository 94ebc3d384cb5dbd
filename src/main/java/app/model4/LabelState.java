/*
 * Item with key, primary, secondary and footer texts, active and enabled flags, and a Unit
 * PublishRelay; of the texts, only the secondary text and the footer are marked non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface LabelState {

    @NotNull
    CharSequence getSecondaryText();

    String getKey();

    CharSequence getPrimaryText();

    boolean isActive();

    boolean isEnabled();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    @NotNull
    CharSequence getFooter();
}
