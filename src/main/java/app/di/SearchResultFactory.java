/*
 * Creates a SearchResultViewModel per call. Two use cases, SearchQueryUseCase and SearchUseCase2,
 * are built new over the search repository and joined by the logger and the caller's shared view
 * model, navigator, string and SearchType.
 */
package app.di;


import app.usecase.SearchQueryUseCase;
import app.usecase.SearchUseCase2;

import show.grip.domain.model.SearchType;
import show.grip.presentation.search.SearchResultSharedViewModel;
import show.grip.presentation.search.result.SearchResultNavigatorViewModel;
import show.grip.presentation.search.result.SearchResultViewModel;

public final class SearchResultFactory implements SearchResultViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchResultFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final SearchResultViewModel create(SearchResultSharedViewModel searchResultSharedViewModel, SearchResultNavigatorViewModel SearchResultNavigatorViewModel, String str, SearchType SearchType) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // Unlike the tab factories, no error mapper is passed. searchRepositoryProvider.get() runs
        // once per use case, and the caller's string comes before the SearchType.
        return new SearchResultViewModel(switchingProvider.appComponent.applicationProvider.get(), new SearchQueryUseCase(switchingProvider.appComponent.searchRepositoryProvider.get()), new SearchUseCase2(switchingProvider.appComponent.searchRepositoryProvider.get()), switchingProvider.appComponent.loggerProvider.get(), searchResultSharedViewModel, SearchResultNavigatorViewModel, str, SearchType);
    }
}
