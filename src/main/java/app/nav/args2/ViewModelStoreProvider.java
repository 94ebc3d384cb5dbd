/*
 * Declares a lookup that returns a ViewModelStore for a given string key.
 */
package app.nav.args2;

import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

public interface ViewModelStoreProvider {
    @NotNull
    ViewModelStore viewModelFor(@NotNull String str);
}
