package app.theme;

import Uy.l_2;

import Xy.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a location together with a scope.
 */
public interface ProviderPair {
    @NotNull
    l_2 getLocation();

    @NotNull
    f_2 getScope();
}
