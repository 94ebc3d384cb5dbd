/*
 * Holds three providers passed to its constructor and rejects null ones. The field names differ
 * from what the fields hold: trackerProvider supplies a GameUseCase and repositoryProvider a
 * ThrowableMessageMapper.
 */
package app.history.di;

import android.app.Application;

import app.usecase.GameUseCase;
import error.message.ThrowableMessageMapper;
import app.util.ToStringHelper;
import javax.inject.Provider;

public final class DependencyHolder {
    public final Provider<Application> appProvider;
    public final Provider<GameUseCase> trackerProvider;
    public final Provider<ThrowableMessageMapper> repositoryProvider;

    /**
     * Checks run in argument order, so the first null argument, counted from 1, decides which
     * index the exception reports.
     */
    public DependencyHolder(Provider<Application> appProvider, Provider<GameUseCase> trackerProvider, Provider<ThrowableMessageMapper> repositoryProvider) {
        checkNotNull(1, appProvider);
        this.appProvider = appProvider;
        checkNotNull(2, trackerProvider);
        this.trackerProvider = trackerProvider;
        checkNotNull(3, repositoryProvider);
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Throws NullPointerException when arg is null, with a message built from the index and fixed
     * text; otherwise returns without effect.
     */
    public static void checkNotNull(int index, Object arg) {
        if (arg == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
