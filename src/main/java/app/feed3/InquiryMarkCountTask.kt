package app.feed3

import app.datastore.DeferredFetchTask
import show.grip.domain.model.InquiryNewMarkCount

class InquiryMarkCountTask(private val repository: ProfileRepositoryImpl) : io.reactivex.rxjava3.functions.Action {
    /**
     * A zero count is written for the cached inquiry marks.
     */
    override fun run() {
        val cacheDao = repository.inquiryCountCacheDao
        val count = InquiryNewMarkCount(0, 0)
        // The deferred write is built here but not subscribed to.
        Uy.j_2(DeferredFetchTask(0, cacheDao, count))
    }
}
