/*
 * Builds a DiscoverItemCoreLiveItemViewModel for one item by combining dependencies held as
 * providers with values given per call. The constructor checks and stores eight providers. Each
 * create call takes a value from seven of them and passes those, with the lifecycle handle,
 * position, ids and navigator, to the view model constructor. checkNotNull is used by the
 * constructor and stops on the first null provider.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item;

import android.app.Application;

import app.autoplay.AutoPlayOnData;
import app.data.StatsApi;
import androidx.lifecycle.LifecycleHandle;
import javax.inject.Provider;
import app.neterror.ErrorMessageConverter;
import app.analytics2.GripLogger;
import app.util.ToStringHelper;
import app.usecase.CoreLiveUseCase;
import app.usecase.UserNameUseCase;
import app.usecase.VodJsonUseCase;

public final class DiscoverItemCoreLiveItemFactory {

    /**
     * Providers are kept rather than instances, so each dependency is fetched when create runs,
     * not once when the factory is built.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<StatsApi> contentUseCaseProvider;
    public final Provider<CoreLiveUseCase> coreLiveUseCaseProvider;
    public final Provider<UserNameUseCase> userNameUseCaseProvider;
    public final Provider<VodJsonUseCase> vodJsonUseCaseProvider;
    public final Provider<AutoPlayOnData> autoPlayOnDataProvider;
    public final Provider<ErrorMessageConverter> errorMessageConverterProvider;
    public final Provider<GripLogger> eventLoggerProvider;

    /**
     * Each argument's 1-based position is passed to checkNotNull, so the exception names which one
     * was null. For example, a null eventLoggerProvider reports index 8.
     */
    public DiscoverItemCoreLiveItemFactory(
        Provider<Application> applicationProvider,
        Provider<StatsApi> contentUseCaseProvider,
        Provider<CoreLiveUseCase> coreLiveUseCaseProvider,
        Provider<UserNameUseCase> userNameUseCaseProvider,
        Provider<VodJsonUseCase> vodJsonUseCaseProvider,
        Provider<AutoPlayOnData> autoPlayOnDataProvider,
        Provider<ErrorMessageConverter> errorMessageConverterProvider,
        Provider<GripLogger> eventLoggerProvider
    ) {
        // Each check runs before its assignment. The index numbers follow the parameter order, so
        // reordering the parameters means renumbering these calls.
        checkNotNull(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        checkNotNull(2, contentUseCaseProvider);
        this.contentUseCaseProvider = contentUseCaseProvider;
        checkNotNull(3, coreLiveUseCaseProvider);
        this.coreLiveUseCaseProvider = coreLiveUseCaseProvider;
        checkNotNull(4, userNameUseCaseProvider);
        this.userNameUseCaseProvider = userNameUseCaseProvider;
        checkNotNull(5, vodJsonUseCaseProvider);
        this.vodJsonUseCaseProvider = vodJsonUseCaseProvider;
        checkNotNull(6, autoPlayOnDataProvider);
        this.autoPlayOnDataProvider = autoPlayOnDataProvider;
        checkNotNull(7, errorMessageConverterProvider);
        this.errorMessageConverterProvider = errorMessageConverterProvider;
        checkNotNull(8, eventLoggerProvider);
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /** The view model of the page of the live [liveId] at [position] in the core lives section [viewId]. */
    public DiscoverItemCoreLiveItemViewModel create(LifecycleHandle lifecycleHandle, int position, String liveId, String viewId,
            DiscoverItemCoreLiveItemViewModel.UserContentsNavigator navigator) {
        // The arguments follow the view model constructor's order, not the field order:
        // application, StatsApi, auto-play data, logger, core live, VOD JSON, user name, then the
        // per-item values. Any change must keep these positions matched to that constructor.
        return new DiscoverItemCoreLiveItemViewModel(applicationProvider.get(), contentUseCaseProvider.get(),
                autoPlayOnDataProvider.get(), eventLoggerProvider.get(), coreLiveUseCaseProvider.get(),
                vodJsonUseCaseProvider.get(), userNameUseCaseProvider.get(), lifecycleHandle, position, liveId, viewId, navigator);
    }

    /**
     * The index goes into the exception message so the caller can tell which argument failed. For
     * example, index 3 means coreLiveUseCaseProvider.
     */
    public static void checkNotNull(int index, Object argument) {
        // Only a null reference fails. The method returns nothing and does not change the
        // argument.
        if (argument == null) {
            // The index and the fixed text are joined by ToStringHelper.concat into the
            // NullPointerException message.
            throw new NullPointerException(ToStringHelper.concat(
                    index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
