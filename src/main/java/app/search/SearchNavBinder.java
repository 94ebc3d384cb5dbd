/*
 * Contract with one method that takes a SearchNavDestFragment to bind.
 */
package app.search;

import show.grip.presentation.search.SearchNavDestFragment;

public interface SearchNavBinder {
    void bindSearchNav(SearchNavDestFragment searchNavDestFragment);
}
