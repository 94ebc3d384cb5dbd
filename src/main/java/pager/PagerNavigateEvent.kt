package pager

/**
 * Requests a tab screen's pager receives on its event relay: go up to the tab [NavUp.requestCode]
 * (or leave when there is no such tab), leave the screen, or open the tab [OpenNav.requestCode].
 */
sealed class PagerNavigateEvent {
    data class NavUp(val requestCode: Int) : PagerNavigateEvent()

    object NavigateBack : PagerNavigateEvent()

    data class OpenNav(val requestCode: Int) : PagerNavigateEvent()
}
