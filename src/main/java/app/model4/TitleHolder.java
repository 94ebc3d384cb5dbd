/*
 * Exposes one title text, marked non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface TitleHolder {

    @NotNull
    CharSequence getTitle();
}
