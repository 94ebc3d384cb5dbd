/*
 * Has the members of LabelState except the active flag: the enabled flag, the key, the primary,
 * secondary and footer texts, and the Unit PublishRelay.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface LabelStateC {

    boolean isEnabled();

    CharSequence getPrimaryText();

    @NotNull
    CharSequence getSecondaryText();

    @NotNull
    CharSequence getFooter();

    String getKey();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();
}
