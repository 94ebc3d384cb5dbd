/*
 * Indexed, selectable label item with primary, secondary and footer texts, a key and an enabled
 * flag; a PublishRelay of Unit carries signals with no payload.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface IndexedLabelState {

    boolean isEnabledFlag();

    CharSequence getPrimaryText();

    @NotNull
    CharSequence getSecondaryText();

    @NotNull
    CharSequence getFooter();

    String getKey();

    boolean isSelected();

    int getIndex();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();
}
