/*
 * Wires a SearchHomeViewModel from eleven graph-derived values followed by six caller arguments
 * ending with the LifecycleHandle. Of the graph values, seven are new use case objects made on
 * each call. The application, auto-play value, throwable mapper and logger come from providers.
 */
package app.di;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.main.navigation.UserActionViewModel;

import app.scheme.viewmodel.SchemeViewModel;

import app.usecase.BannerStatisticsUseCase;
import app.usecase.GetSearch;
import app.usecase.SearchHistoryUseCase;
import app.usecase.SearchInitialUseCase;
import app.usecase.SearchResetUseCase;
import app.usecase.SearchUseCase;
import app.usecase.SearchUseCase3;

import show.grip.presentation.search.home.SearchHomeViewModel;
import show.grip.presentation.search.home.SearchHomeNavigatorViewModel;
import show.grip.presentation.search.home.SearchHomeSharedViewModel;

/**
 * Builds SearchHomeViewModel, which is tied to the lifecycleHandle the caller passes in.
 */
public final class SearchHomeFactory implements SearchHomeViewModel.SearchHomeViewModelFactory {
    /**
     * Of the sources read through this reference in create, the parentComponent is used only once.
     */
    public final FragmentInjector.SwitchingProvider component;

    public SearchHomeFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    /**
     * BannerStatisticsUseCase is the only use case here built over the statistics repository
     * rather than the search repository. The search repository provider is read six times per
     * call, so whether those use cases share one repository depends on that provider.
     */
    @Override
    public SearchHomeViewModel create(UserActionViewModel userActionViewModelUnstable, SearchHomeSharedViewModel searchHomeSharedViewModelUnstable, CommonBrabeLiaViewModel commonBrabeLiaViewModelUnstable, SchemeViewModel schemeViewModel, SearchHomeNavigatorViewModel searchHomeNavigatorViewModelUnstable, LifecycleHandle lifecycleHandle) {
        // Six search use cases are each created new over the search repository, and SearchUseCase
        // sits near the end of the list rather than with the others. The auto-play provider comes
        // from the activity component.
        return new SearchHomeViewModel(component.appComponent.applicationProvider.get(), new SearchResetUseCase(component.appComponent.searchRepositoryProvider.get()), new SearchInitialUseCase(component.appComponent.searchRepositoryProvider.get()), new GetSearch(component.appComponent.searchRepositoryProvider.get()), new SearchUseCase3(component.appComponent.searchRepositoryProvider.get()), new SearchHistoryUseCase(component.appComponent.searchRepositoryProvider.get()), component.parentComponent.autoPlayOnDataProvider.get(), component.appComponent.throwableMessageMapperProvider.get(), component.appComponent.loggerProvider.get(), new SearchUseCase(component.appComponent.searchRepositoryProvider.get()), new BannerStatisticsUseCase(component.appComponent.statisticsRepositoryProvider.get()), userActionViewModelUnstable, searchHomeSharedViewModelUnstable, commonBrabeLiaViewModelUnstable, schemeViewModel, searchHomeNavigatorViewModelUnstable, lifecycleHandle);
    }
}
