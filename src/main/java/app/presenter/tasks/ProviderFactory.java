/*
 * Holds three non-null providers and builds a new RankingViewModel on each create call, asking
 * each provider for its value only at that moment.
 */
package app.presenter.tasks;

import android.app.Application;

import app.booster3.BoosterBannerRepository;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.neterror.ErrorMessageConverter;
import app.util.ToStringHelper;
import javax.inject.Provider;

public final class ProviderFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<BoosterBannerRepository> sessionProvider;
    public final Provider<ErrorMessageConverter> valueProvider;

    /**
     * Each argument is checked with its 1-based index before it is assigned, so a null stops
     * construction at that position.
     */
    public ProviderFactory(Provider<Application> applicationProvider, Provider<BoosterBannerRepository> sessionProvider, Provider<ErrorMessageConverter> valueProvider) {
        checkNotNull(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        checkNotNull(2, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNull(3, valueProvider);
        this.valueProvider = valueProvider;
    }

    /**
     * Unlike the app.bridge2 factories, this one builds its message with ToStringHelper.concat,
     * passing the index first, so the final text is whatever that helper produces.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    /** The ranking dialog's view model for one content; toasts go to the given sink. */
    public RankingViewModel create(String contentId, app.events.CallbackSink commonBrabeLia) {
        // Each call returns a new view model. contentId comes first in create but goes last to the
        // constructor, after the sink, and this method checks neither of them for null.
        return new RankingViewModel(applicationProvider.get(), sessionProvider.get(), valueProvider.get(), commonBrabeLia, contentId);
    }
}
