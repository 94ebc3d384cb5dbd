/*
 * Creates StoreViewModel objects from graph-provided shopping count, badge count, logger, share
 * set and HTTP logger values. It adds a StoreUseCase over the store repository, a login check, and
 * the caller's two view models and lifecycle handle.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import app.usecase.StoreUseCase;
import usecase.GetAuthUserId;
import usecase.IsLoggedIn;

import show.grip.presentation.main.store.StoreNavigatorViewModel;
import show.grip.presentation.main.store.StoreTabControllerViewModel;
import show.grip.presentation.main.store.StoreViewModel;

public final class StoreFactory implements StoreViewModel.Factory {
    /**
     * Graph entry for create; final.
     */
    public final FragmentInjector.SwitchingProvider component;

    public StoreFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final StoreViewModel create(StoreNavigatorViewModel storeNavigatorViewModel, StoreTabControllerViewModel storeTabControllerViewModel, LifecycleHandle lifecycleHandle) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // IsLoggedIn is composed here around a new GetAuthUserId that reads the user entity writer
        // value, so each view model gets its own pair.
        return new StoreViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.parentComponent.notificationBadgeCountProvider.get(), new StoreUseCase(switchingProvider.component.appComponent.storeRepositoryProvider.get()), switchingProvider.appComponent.loggerProvider.get(), new IsLoggedIn(new GetAuthUserId(switchingProvider.appComponent.userEntityWriterProvider.get())), switchingProvider.appComponent.shareSetFactory.get(), switchingProvider.appComponent.getHttpLoggerProvider().get(), storeNavigatorViewModel, storeTabControllerViewModel, lifecycleHandle);
    }
}
