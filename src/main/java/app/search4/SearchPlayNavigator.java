/*
 * A single callback for navigating with a SearchContentsPlayNavDestFragment.
 */
package app.search4;

import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment;

public interface SearchPlayNavigator {
    void navigate(SearchContentsPlayNavDestFragment searchContentsPlayNavDestFragment);
}
