/*
 * Stores five raw-typed providers; with no element types, get() on any of them returns Object and
 * callers must cast. Two constructors set the same fields with the same null check: one takes
 * plain Providers, and the other takes AppComponent.ProviderImpl and FragmentInjector.ProviderImpl
 * at positions 1, 3 and 4.
 */
package app.bridge2;

import app.di.AppComponent;
import app.di.FragmentInjector;


public final class ModuleFactory {
    public final javax.inject.Provider databaseProvider;
    public final javax.inject.Provider userRepositoryProvider;
    public final javax.inject.Provider componentProvider;
    public final javax.inject.Provider injectorProvider;
    public final javax.inject.Provider dependencyProvider;

    public ModuleFactory(javax.inject.Provider databaseProvider, javax.inject.Provider userRepositoryProvider, javax.inject.Provider componentProvider,
            javax.inject.Provider injectorProvider, javax.inject.Provider dependencyProvider) {
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, componentProvider);
        this.componentProvider = componentProvider;
        checkNotNull(4, injectorProvider);
        this.injectorProvider = injectorProvider;
        checkNotNull(5, dependencyProvider);
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * These parameters can be assigned to the Provider fields only because the ProviderImpl types
     * are Providers. A call passing those exact types picks this more specific overload, with the
     * same end state as the first constructor.
     */
    public ModuleFactory(AppComponent.ProviderImpl databaseProvider, javax.inject.Provider userRepositoryProvider,
            FragmentInjector.ProviderImpl componentProvider, FragmentInjector.ProviderImpl injectorProvider,
            javax.inject.Provider dependencyProvider) {
        requireNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        requireNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        requireNotNull(3, componentProvider);
        this.componentProvider = componentProvider;
        requireNotNull(4, injectorProvider);
        this.injectorProvider = injectorProvider;
        requireNotNull(5, dependencyProvider);
        this.dependencyProvider = dependencyProvider;
    }

    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    /**
     * Same body and message as checkNotNull; only the second constructor calls it.
     */
    public static void requireNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
