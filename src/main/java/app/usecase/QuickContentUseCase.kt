/*
 * Binds a download to the quickId and initialContent given at construction, so callers pass only
 * Unit. observe streams that download's state, and load creates its download task.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.data.ContentDownloadApi
import show.grip.domain.model.ContentKeyWithCover

class QuickContentUseCase(
    private val quickRepository: ContentDownloadApi,
    private val quickId: String,
    private val initialContent: ContentKeyWithCover
): LoadMoreUseCase() {

    override fun observe(param: Unit): Flowable<ContentDownloadState> {
        return quickRepository.observeDownloadState(quickId)
    }

    /**
     * disconnect is forwarded unchanged to createDownloadTask, together with the fixed id and
     * content.
     */
    override fun load(param: Unit, disconnect :Boolean): Completable {
        return quickRepository.createDownloadTask(quickId, initialContent, disconnect)
    }

}
