package valnolio

/**
 * The gripper card's user actions, handled by ValnoLioViewModel and called from ValnoLioPresenter's click listeners.
 */
interface ValnoLioActions {
    fun onItemClick()
    fun onItemLongClick()
    fun trackFollowClick()
}
