/*
 * Creates MyPageViewModel objects. It combines profile, shopping, login, badge and
 * notification-settings dependencies from the graph with use cases built on the spot. It then adds
 * the caller's five view models and lifecycle handle.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import notification.domain.NotificationSettings;
import app.usecase.GetProfile;
import app.usecase.GetShoppingCountUseCase;
import app.usecase.HomeDataUseCase;
import app.usecase.ProfileUseCase2;
import app.usecase.ShoppingUseCase2;

import show.grip.presentation.main.mypage.MyPageNavigatorViewModel;
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel;
import show.grip.presentation.main.mypage.MyPageViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel;

public final class MyPageFactory implements MyPageViewModel.Factory {
    /**
     * Components create draws from; final and set once.
     */
    public final FragmentInjector.SwitchingProvider component;

    public MyPageFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Every call builds a new view model, with newly created use cases.
     */
    @Override
    public final MyPageViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, MyPageNavigatorViewModel myPageNavigatorViewModel, MyPageTabControllerViewModel myPageTabControllerViewModel, ProfileSharedViewModel profileSharedViewModel, MyShoppingSharedViewModel myShoppingSharedViewModel, LifecycleHandle lifecycleHandle) {
        // get() is called on the clock provider three times per call, for ProfileUseCase2,
        // GetProfile and HomeDataUseCase. HomeDataUseCase also takes the notice repository and
        // geoProvider2 values. The profile use case and shopping count come from the nested
        // component, while login status and badge count come from the parent component.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // HomeDataUseCase combines the notice badge, the inquiry new-mark counts and the customer
        // service chat count, so the tab badge shows when any of them does.
        return new MyPageViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.component.profileUseCaseProvider.get(), new ProfileUseCase2(switchingProvider.appComponent.getClockProvider().get()), new GetProfile(switchingProvider.appComponent.getClockProvider().get()), new ShoppingUseCase2(switchingProvider.appComponent.shoppingRepositoryProvider.get()), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.parentComponent.notificationBadgeCountProvider.get(), switchingProvider.appComponent.notificationSettingsProvider.get(), new HomeDataUseCase(switchingProvider.appComponent.noticeRepositoryProvider.get(), switchingProvider.appComponent.getClockProvider().get(), switchingProvider.appComponent.geoProvider2.get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), commonBrabeLiaViewModel, myPageNavigatorViewModel, myPageTabControllerViewModel, profileSharedViewModel, myShoppingSharedViewModel, lifecycleHandle);
    }
}
