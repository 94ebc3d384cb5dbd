/*
 * Creates MyShoppingViewModel objects. create resolves user, profile, shopping, notice, banner,
 * customer-service, login and logging dependencies across the app, parent and nested components.
 * It constructs several use cases and a ResourceProvider directly and ends with the caller's six
 * view-model and lifecycle arguments, in their declared order.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import app.scheme.viewmodel.SchemeViewModel;
import ui.ResourceProvider;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.GetCustomerService;
import app.usecase.LoginStatusUseCase;
import app.usecase.NoticeListUseCase;
import app.usecase.ProfileLoader;
import usecase.ProfileUseCase2;
import app.usecase.ShoppingFunction;
import app.usecase.ShoppingUseCase;
import app.usecase.UserNameUseCase;

import show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel;

public final class MyShoppingFactory implements MyShoppingViewModel.ViewModelFactory {
    /**
     * Graph entry for create; final.
     */
    public final FragmentInjector.SwitchingProvider component;

    public MyShoppingFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Each call yields a new view model with new ShoppingFunction, ShoppingUseCase,
     * NoticeListUseCase, ProfileLoader and ResourceProvider instances.
     */
    @Override
    public final MyShoppingViewModel create(MyShoppingSharedViewModel myShoppingSharedViewModel, SchemeViewModel schemeViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, MyShoppingNavigatorViewModel myShoppingNavigatorViewModel, ProfileSharedViewModel profileSharedViewModel, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // ResourceProvider receives the Application cast to Context, obtained through the nested
        // component's appComponent, whereas the first argument is read through the top-level
        // appComponent. ProfileLoader reads the clockProvider field directly instead of calling
        // getClockProvider(). The shopping repository is looked up twice, for ShoppingFunction and
        // for ShoppingUseCase.
        return new MyShoppingViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), FragmentInjector.createProfileUseCase(switchingProvider.component), (ProfileUseCase2) switchingProvider.component.profileUseCase2Provider.get(), new ShoppingFunction(switchingProvider.component.appComponent.shoppingRepositoryProvider.get()), new ShoppingUseCase(switchingProvider.component.appComponent.shoppingRepositoryProvider.get()), new NoticeListUseCase(switchingProvider.component.appComponent.donationRepositoryProvider.get()), switchingProvider.appComponent.schedulerProvider.get(), new ProfileLoader(switchingProvider.component.appComponent.clockProvider.get()), (BannerStatisticsUseCase) switchingProvider.component.bannerStatisticsUseCaseProvider.get(), (GetCustomerService) switchingProvider.component.getCustomerServiceProvider.get(), switchingProvider.appComponent.loggerProvider.get(), (LoginStatusUseCase) switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), new ResourceProvider((Context) switchingProvider.component.appComponent.applicationProvider.get()), myShoppingSharedViewModel, schemeViewModel, commonBrabeLiaViewModel, myShoppingNavigatorViewModel, profileSharedViewModel, lifecycleHandle);
    }
}
