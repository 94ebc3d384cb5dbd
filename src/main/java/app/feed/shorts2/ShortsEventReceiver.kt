package app.feed.shorts2

/** The feed shorts list's view actions: pull-to-refresh and the back button. */
interface ShortsEventReceiver {
    fun onRefresh()
    fun onBackPressed()
}
