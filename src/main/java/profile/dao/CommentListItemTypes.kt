package profile.dao

/**
 * Receives each new live id as it changes.
 */
interface CommentListItemTypes {
    fun onLiveIdChanged(liveId: Long)
}
