package app.di;


import app.usecase.SearchAutocompleteUseCase;
import app.usecase.SearchUseCase5;

import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel;
import show.grip.presentation.search.suggest.SuggestFragment;

public final class SearchSuggestFactory implements SuggestFragment.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public SearchSuggestFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Despite the interface name, this returns a SuggestFragment built directly with its use
     * cases. Both of those are new instances over the same search repository.
     */
    @Override
    public final SuggestFragment create(SearchSuggestSharedViewModel SearchSuggestSharedViewModel, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new SuggestFragment(switchingProvider.appComponent.applicationProvider.get(), new SearchUseCase5(switchingProvider.appComponent.searchRepositoryProvider.get()), new SearchAutocompleteUseCase(switchingProvider.appComponent.searchRepositoryProvider.get()), SearchSuggestSharedViewModel, str);
    }
}
