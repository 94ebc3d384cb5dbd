/*
 * Creates the content tab of search results. Each call builds two use cases new: a content-list
 * one over the gauge call factory and player repository, and a search one over the gauge call
 * factory alone. It adds the parent component's auto-play data, the error mapper and the logger,
 * then the caller's three view models, lifecycle handle and string.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.ContentListUseCase;
import app.usecase.ContentSearchUseCase;
import app.main.navigation.ContentActionViewModel;

import app.autoplay.AutoPlayOnData;

import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel;
import show.grip.presentation.search.result.content.SearchContentViewModel;

public final class SearchContentFactory implements SearchContentViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchContentFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final SearchContentViewModel create(ContentActionViewModel ContentActionViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, SearchContentNavigatorViewModel SearchContentNavigatorViewModel, LifecycleHandle LifecycleHandle, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // gaugeCallFactoryProvider.get() is called once for each of the two use cases, so sharing
        // depends on that provider. The caller's five values go last in the order received.
        return new SearchContentViewModel(switchingProvider.appComponent.applicationProvider.get(), new ContentListUseCase(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get(), switchingProvider.component.appComponent.playerRepositoryProvider.get()), new ContentSearchUseCase(switchingProvider.component.appComponent.gaugeCallFactoryProvider.get()), switchingProvider.parentComponent.autoPlayOnDataProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), ContentActionViewModel, CommonBrabeLiaViewModel, SearchContentNavigatorViewModel, LifecycleHandle, str);
    }
}
