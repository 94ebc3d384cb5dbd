package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import notification.domain.NotificationBadgeCount;
import notification.domain.NotificationSettings;
import app.usecase.GetProfile;
import app.usecase.GetShoppingCountUseCase;
import app.usecase.HomeDataUseCase;
import app.usecase.LoginStatusUseCase;
import usecase.ProfileUseCase2;
import app.usecase.ShoppingFunction;

import show.grip.presentation.main.mypage.MyPageNavigatorViewModel;
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel;
import show.grip.presentation.main.mypage.MyPageViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel;

/**
 * Factory for MyPageViewModel. The caller supplies the shared and navigator view models and the
 * lifecycle handle.
 */
public final class MyPageFactory implements MyPageViewModel.ViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public MyPageFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Every call builds a new view model, with newly created ShoppingFunction and HomeDataUseCase
     * instances.
     */
    @Override
    public final MyPageViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, MyPageNavigatorViewModel myPageNavigatorViewModel, MyPageTabControllerViewModel myPageTabControllerViewModel, ProfileSharedViewModel profileSharedViewModel, MyShoppingSharedViewModel myShoppingSharedViewModel, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // HomeDataUseCase is given a clock and a zone id from the app component, so its time
        // calculations depend on both. Two profile use cases are passed: one from a provider and
        // one created by FragmentInjector.
        return new MyPageViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (ProfileUseCase2) switchingProvider.component.profileUseCase2Provider.get(), FragmentInjector.createProfileUseCase(switchingProvider.component), (GetProfile) switchingProvider.component.getProfileProvider.get(), new ShoppingFunction(switchingProvider.component.appComponent.shoppingRepositoryProvider.get()), (LoginStatusUseCase) switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), (GetShoppingCountUseCase) switchingProvider.component.getShoppingCountUseCaseProvider.get(), (NotificationBadgeCount) switchingProvider.parentComponent.notificationBadgeCountProvider.get(), (NotificationSettings) switchingProvider.appComponent.notificationSettingsProvider.get(), new HomeDataUseCase(switchingProvider.component.appComponent.donationRepositoryProvider.get(), switchingProvider.component.appComponent.clockProvider.get(), switchingProvider.component.appComponent.zoneIdProvider.get()), switchingProvider.appComponent.schedulerProvider.get(), switchingProvider.appComponent.loggerProvider.get(), commonBrabeLiaViewModel, myPageNavigatorViewModel, myPageTabControllerViewModel, profileSharedViewModel, myShoppingSharedViewModel, lifecycleHandle);
    }
}
