/*
 * Builds feed tab view models. The constructor stores five dependency providers, and each create
 * call asks every provider for a value, null-checks it and passes it with the caller's shared view
 * model to the FeedTabViewModel constructor. A null anywhere fails at once with a
 * NullPointerException that carries the argument's position.
 */
package feed.tab.viewmodel;

import android.content.Context;

import app.analytics2.GripLogger;
import app.di.AppComponent;
import app.feed.actions.FeedActions;
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel;
import app.usecase.GetShoppingCountUseCase;

import javax.inject.Provider;
import notification.domain.NotificationBadgeCount;

import app.util.ToStringHelper;

public final class ServiceFactory {
    public final Provider<NotificationBadgeCount> analytics;
    public final Provider<Context> context;
    public final Provider<FeedActions> dataSource;
    public final Provider<GetShoppingCountUseCase> dispatcher;
    public final Provider<GripLogger> settings;

    public ServiceFactory(Provider provider4, Provider provider3, Provider provider2, Provider provider5, Provider provider) {
        // The parameters arrive out of field order: provider goes to context, provider2 to
        // dispatcher, provider3 to analytics, provider4 to settings and provider5 to dataSource,
        // and the checks number them 1 to 5 in that order.
        checkNotNull(1, provider);
        this.context = provider;
        checkNotNull(2, provider2);
        this.dispatcher = provider2;
        checkNotNull(3, provider3);
        this.analytics = provider3;
        checkNotNull(4, provider4);
        this.settings = provider4;
        checkNotNull(5, provider5);
        this.dataSource = provider5;
    }

    /**
     * Builds the feed tab's view model from the providers and the activity-scoped shared view
     * model, checking every argument in the view model's parameter order (1 to 6).
     */
    public final FeedTabViewModel create(FeedTabSharedViewModel sharedViewModel) {
        // The providers are queried on every call, so whether two view models share a dependency
        // depends on each provider's binding.
        Context context = this.context.get();
        checkNotNull(1, context);
        GetShoppingCountUseCase getCartCount = this.dispatcher.get();
        checkNotNull(2, getCartCount);
        NotificationBadgeCount notificationBadgeCount = this.analytics.get();
        checkNotNull(3, notificationBadgeCount);
        GripLogger gripLogger = this.settings.get();
        checkNotNull(4, gripLogger);
        FeedActions feed = this.dataSource.get();
        checkNotNull(5, feed);
        checkNotNull(6, sharedViewModel);
        return new FeedTabViewModel(context, getCartCount, notificationBadgeCount, gripLogger, feed, sharedViewModel);
    }

    public static void checkNotNull(int index, Object obj) {
        if (obj != null) {
            return;
        }
        // ToStringHelper.concat builds the message from the fixed text and the index; for example,
        // a null shared view model reports index 6.
        throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
}
