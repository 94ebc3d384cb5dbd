package moredialog

/**
 * Receives the shorts more-menus' actions (the player page's view model): on another user's shorts
 * report, block (confirmed first, then [onBlockConfirmClicked]) or unblock its owner; on one's own
 * shorts change its visibility or delete it.
 */
interface ShortsMoreDialogViewEventReceiver {
    fun onMoreReportClicked()

    fun blockUser(userId: String)

    fun onBlockConfirmClicked(userId: String)

    fun cancelBlocking(userId: String)

    fun onChangeVisibilityButtonClicked(shortsId: String, isPublished: Boolean)

    fun onDeleteButtonClicked(shortsId: String)
}
