package app.history.di;

import android.app.Application;

import app.di.AppComponent;
import app.di.FragmentInjector;
import app.usecase.GameUseCase;
import error.message.ThrowableMessageMapper;
import app.util.ToStringHelper;

public final class DependencyHolder {
    public final oz.a_2<Application> appProvider;
    public final oz.a_2<GameUseCase> trackerProvider;
    public final oz.a_2<ThrowableMessageMapper> repositoryProvider;

    public DependencyHolder(AppComponent.ApplicationProvider appProvider, FragmentInjector.GameUseCaseProvider trackerProvider, oz.a_2 repositoryProvider) {
        checkNotNull(1, appProvider);
        this.appProvider = appProvider;
        checkNotNull(2, trackerProvider);
        this.trackerProvider = trackerProvider;
        checkNotNull(3, repositoryProvider);
        this.repositoryProvider = repositoryProvider;
    }

    public static void checkNotNull(int index, Object arg) {
        if (arg == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
