package show.grip.presentation.galsania.view

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import show.grip.R

/**
 * Opens the play screens of the player's graph (nav_minify) in the player's nav host: each play
 * argument the main screen hands a shown player goes to the screen of its type, with its bundle as
 * the screen's arguments. [type] is the type the player was opened with; [fragmentManager] and
 * [containerId] name the nav host that [navController] belongs to.
 */
class GraphNavigator(
    val type: ContentsPlayType,
    private val navController: () -> NavController,
    val fragmentManager: () -> FragmentManager,
    @IdRes val containerId: Int,
) {
    /** Anything but a play argument is not for this navigator and is dropped. */
    fun navigate(event: Any) {
        if (event !is NavArgument) return
        navController().navigate(destinationId(event.type), event.bundle)
    }

    companion object {
        /** The nav_minify screen that plays contents of [type]. */
        @IdRes
        fun destinationId(type: ContentsPlayType): Int = when (type) {
            ContentsPlayType.FEED -> R.id.feedContentPlayNavDestFragment
            ContentsPlayType.FOLLOW -> R.id.followContentsPlayNavDestFragment
            ContentsPlayType.POPULAR -> R.id.popularContentsPlayNavDestFragment
            ContentsPlayType.RECOMMENDED -> R.id.recommendedContentsPlayNavDestFragment
            ContentsPlayType.QUICK -> R.id.quickContentsPlayNavDestFragment
            ContentsPlayType.DISCOVER_HOME -> R.id.discoverHomeContentsPlayNavDestFragment
            ContentsPlayType.CATEGORY -> R.id.categoryContentsPlayNavDestFragment
            ContentsPlayType.TAG -> R.id.tagContentsPlayNavDestFragment
            ContentsPlayType.USER -> R.id.userContentsPlayNavDestFragment
            ContentsPlayType.MEDIA -> R.id.mediaContentPlayNavDestFragment
            ContentsPlayType.MY_HISTORY -> R.id.myHistoryContentsPlayNavDestFragment
            ContentsPlayType.PROFILE_LIVE -> R.id.profileLiveContentPlayFragment
            ContentsPlayType.PROMOTION -> R.id.promotionContentPlayNavDestFragment
            ContentsPlayType.PRODUCT_TIME_MACHINE -> R.id.garteToFragment
            ContentsPlayType.SEARCH -> R.id.searchContentsPlayNavDestFragment
            ContentsPlayType.EXHIBITION -> R.id.exhibitionContentsPlayNavDestFragment
        }
    }
}
