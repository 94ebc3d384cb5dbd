/*
 * Declares one method, inject, which takes a SearchResultFragment.
 */
package app.search3;

import show.grip.presentation.search.result.SearchResultFragment;

public interface SearchResultInjector {
   void inject(SearchResultFragment fragment);
}
