/*
 * Builds UserPageViewModel instances by combining four injected providers with values the caller
 * passes at creation time. The constructor rejects any null provider. Each create call invokes get
 * on every provider and passes those results, followed by the caller's arguments, to the
 * view-model constructor.
 */
package show.grip.presentation.userpage;

import android.app.Application;

import javax.inject.Provider;
import error.message.ThrowableMessageMapper;

import app.usecase.IsBlocked;

import app.analytics2.GripLogger;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel;
import app.main.navigation.UserActionViewModel;
import show.grip.domain.model.UserPageTabType;


public final class UserPageFactory {

    public final Provider<Application> applicationProvider;
    public final Provider<ThrowableMessageMapper> messageMapperProvider;
    public final Provider<IsBlocked> isBlockedProvider;
    public final Provider<GripLogger> analyticsProvider;

    public UserPageFactory(
            Provider<Application> applicationProvider,
            Provider<ThrowableMessageMapper> messageMapperProvider,
            Provider<IsBlocked> isBlockedProvider,
            Provider<GripLogger> analyticsProvider) {
        // Each check comes before its assignment, so a null isBlockedProvider throws with index 3
        // and no factory is created.
        checkNotNull(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        checkNotNull(2, messageMapperProvider);
        this.messageMapperProvider = messageMapperProvider;
        checkNotNull(3, isBlockedProvider);
        this.isBlockedProvider = isBlockedProvider;
        checkNotNull(4, analyticsProvider);
        this.analyticsProvider = analyticsProvider;
    }

    public UserPageViewModel create(UserActionViewModel userActionViewModel, ProfileViewModel profileViewModel,
            CommonBrabeLiaViewModel commonBrabeLia, UserPageViewModel.Navigator navigator, String userId, UserPageTabType tabType) {
        // Providers are resolved on each call, not at construction, so one factory can serve many
        // view models. The caller's arguments are not null-checked here.
        return new UserPageViewModel(applicationProvider.get(), messageMapperProvider.get(), isBlockedProvider.get(), analyticsProvider.get(),
                userActionViewModel, profileViewModel, commonBrabeLia, navigator, userId, tabType);
    }

    // Reports the 1-based index of a required argument that was null.
    public static void checkNotNull(int index, Object argument) {
        // Throws rather than returning a flag, so a bad argument fails at construction instead of
        // on first use.
        if (argument == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
