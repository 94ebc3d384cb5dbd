package app.usecase

import app.data.ContentDownloadApi
import show.grip.domain.model.ContentKeyWithCover

class QuickContentUseCase(
    private val quickRepository: ContentDownloadApi,
    private val quickId: String,
    private val initialContent: ContentKeyWithCover
): LoadMoreUseCase() {

    override fun observe(param: Unit): Jy.h_2<ContentDownloadState> {
        return quickRepository.observeDownloadState(quickId)
    }

    override fun load(param: Unit, disconnect :Boolean): Jy.b_2 {
        return quickRepository.createDownloadTask(quickId, initialContent, disconnect)
    }

}
