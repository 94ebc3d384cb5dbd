/*
 * Two callbacks that each receive a non-null query string, one when it changes and one when it is
 * submitted.
 */
package app.notification.survey2;

import org.jetbrains.annotations.NotNull;

public interface SearchQueryListener {
    void onQueryChanged(@NotNull String str);

    void onQuerySubmitted(@NotNull String str);
}
