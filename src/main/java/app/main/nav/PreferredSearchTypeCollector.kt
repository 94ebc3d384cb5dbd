package app.main.nav

import navutil.safeNavigateDirections
import show.grip.domain.model.SearchType
import show.grip.presentation.main.MainTabNavDestFragment
import navfinder.NavControllerFinder

class PreferredSearchTypeCollector(private val fragment: MainTabNavDestFragment) {
    fun collect(preferredSearchType: SearchType) {
        NavControllerFinder.find(fragment)
            .safeNavigateDirections(SearchNavAction(preferredSearchType), null)
    }
}
