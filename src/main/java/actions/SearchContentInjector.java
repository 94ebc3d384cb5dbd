package actions;

import show.grip.presentation.search.result.content.SearchContentFragment;

/**
 * Hilt's injector for SearchContentFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface SearchContentInjector {
    void inject(SearchContentFragment fragment);
}
