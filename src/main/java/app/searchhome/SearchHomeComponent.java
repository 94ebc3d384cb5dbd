/*
 * Declares one method that takes a SearchHomeFragment to inject into.
 */
package app.searchhome;

import show.grip.presentation.search.home.SearchHomeFragment;

public interface SearchHomeComponent {
    void inject(SearchHomeFragment fragment);
}
