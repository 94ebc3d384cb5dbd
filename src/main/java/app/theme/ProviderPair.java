/*
 * Exposes two Completables, one from getLocation and one from getScope.
 */
package app.theme;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ProviderPair {
    @NotNull
    Completable getLocation();

    @NotNull
    Completable getScope();
}
