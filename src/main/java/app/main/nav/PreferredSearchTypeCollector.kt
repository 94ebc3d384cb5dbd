/*
 * Navigates from a main tab fragment to search, wrapping the preferred search type in a
 * SearchNavAction and passing no navigation options.
 */
package app.main.nav

import app.common2.safeNavigateDirections
import show.grip.domain.model.SearchType
import show.grip.presentation.main.MainTabNavDestFragment
import androidx.navigation.fragment.NavHostFragment

class PreferredSearchTypeCollector(private val fragment: MainTabNavDestFragment) {
    fun collect(preferredSearchType: SearchType) {
        NavHostFragment.findNavController(fragment)
            .safeNavigateDirections(SearchNavAction(preferredSearchType), null)
    }
}
