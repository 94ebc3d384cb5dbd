package searchsuggest;

import show.grip.presentation.search.suggest.SearchSuggestFragment;

/**
 * Hilt's injector for SearchSuggestFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface Device {
    void inject(SearchSuggestFragment fragment);
}
