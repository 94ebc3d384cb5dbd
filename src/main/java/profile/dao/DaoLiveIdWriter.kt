/*
 * Forwards each live id change to the store's counter through onNext.
 */
package profile.dao

import app.datastore.LongCounterStore

class DaoLiveIdWriter(
    private val dao: LongCounterStore
) : CommentListItemTypes {
    override fun onLiveIdChanged(liveId: Long) {
        dao.counter.onNext(liveId)
    }
}
