/*
 * Declares a navigation target as an action id plus an argument Bundle.
 */
package app.nav.args2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface NavDirections {
    @NotNull
    Bundle getArguments();

    int getActionId();
}
