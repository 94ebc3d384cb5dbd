package show.grip.presentation.quickcontentsplay

import app.usecase.LoadMoreUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import show.grip.domain.model.ContentKeyWithCover

/**
 * The contents of a quick-play screen, which opens one content: its list is that content alone,
 * and there are no further pages to fetch. [mobileSessionId] names the screen's play session.
 */
class QuickContentsPlayPagingUseCase(
    val mobileSessionId: String,
    private val initialContent: ContentKeyWithCover,
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> = Flowable.just(listOf(initialContent))

    override fun fetch(param: Unit, isNew: Boolean): Completable = Completable.complete()

    class Factory @Inject constructor() {
        fun create(mobileSessionId: String, initialContent: ContentKeyWithCover): QuickContentsPlayPagingUseCase =
            QuickContentsPlayPagingUseCase(mobileSessionId, initialContent)
    }
}
