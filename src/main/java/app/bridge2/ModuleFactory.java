package app.bridge2;

import app.di.AppComponent;
import app.di.FragmentInjector;

import app.util.ToStringHelper;

/**
 * Both constructors fill the same five fields; the second takes concrete provider types.
 */
public final class ModuleFactory {
    public final oz.a_2 databaseProvider;
    public final oz.a_2 userRepositoryProvider;
    public final oz.a_2 componentProvider;
    public final oz.a_2 injectorProvider;
    public final oz.a_2 dependencyProvider;

    public ModuleFactory(oz.a_2 databaseProvider, oz.a_2 userRepositoryProvider, oz.a_2 componentProvider,
            oz.a_2 injectorProvider, oz.a_2 dependencyProvider) {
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

    public ModuleFactory(AppComponent.ProviderImpl databaseProvider, oz.a_2 userRepositoryProvider,
            FragmentInjector.ProviderImpl componentProvider, FragmentInjector.ProviderImpl injectorProvider,
            oz.a_2 dependencyProvider) {
        // Checks in the same way as checkNotNull, indexed by argument position.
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
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    /**
     * Behaves the same as checkNotNull.
     */
    public static void requireNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
