/*
 * Builds a SearchViewModel from three graph values, the application, a per-call SearchUseCase4 and
 * a logger, followed by six view models and a SearchType supplied by the caller. None of those
 * view models is created here. They are only forwarded in the order the constructor expects.
 */
package app.di;

import app.scheme.viewmodel.SchemeViewModel;

import app.usecase.SearchUseCase4;

import show.grip.domain.model.SearchType;
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel;
import show.grip.presentation.search.SearchNavigatorViewModel;
import show.grip.presentation.search.SearchResultSharedViewModel;
import show.grip.presentation.search.SearchViewModel;
import show.grip.presentation.search.home.SearchHomeSharedViewModel;
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel;

public final class SearchFactory implements SearchViewModel.SearchViewModelFactory {
    /**
     * The app component reached through this reference supplies every graph value in create.
     */
    public final FragmentInjector.SwitchingProvider component;

    public SearchFactory(FragmentInjector.SwitchingProvider component) {
        this.component = component;
    }

    /**
     * The parameter order here matches the tail of the constructor exactly. Adding or moving a
     * parameter on one side needs the same change on the other, or arguments of the same type
     * could silently swap.
     */
    @Override
    public SearchViewModel create(SchemeViewModel schemeViewModel, SearchNavigatorViewModel searchNavigatorViewModelUnstable, SearchHomeSharedViewModel searchHomeSharedViewModelUnstable, SearchSuggestSharedViewModel searchSuggestSharedViewModelUnstable, ConfirmMessageDialogSharedViewModel confirmMessageDialogSharedViewModelUnstable, SearchResultSharedViewModel searchResultSharedViewModelUnstable, SearchType searchType1) {
        // SearchUseCase4 is created new over the search repository. searchType1 goes
        // in last, unchanged.
        return new SearchViewModel(component.appComponent.applicationProvider.get(), new SearchUseCase4(component.appComponent.searchRepositoryProvider.get()), component.appComponent.loggerProvider.get(), schemeViewModel, searchNavigatorViewModelUnstable, searchHomeSharedViewModelUnstable, searchSuggestSharedViewModelUnstable, confirmMessageDialogSharedViewModelUnstable, searchResultSharedViewModelUnstable, searchType1);
    }
}
