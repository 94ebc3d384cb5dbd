/*
 * Contract for a popup's display data: a description built from a Context, icon and button
 * resource ids, and a visibility flag.
 */
package app.streaming.warning;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface WarningPopupModel {

    @NotNull
    String getDescription(@NotNull Context context);

    int getIconResId();

    int getButtonResId();

    int getSecondaryButtonResId();

    boolean isVisible();
}
