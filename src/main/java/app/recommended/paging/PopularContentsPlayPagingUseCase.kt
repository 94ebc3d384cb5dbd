package app.recommended.paging

import app.recommended.content.ContentRepository
import app.usecase.LoadMoreUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class PopularContentsPlayPagingUseCase(
    private val repository: ContentRepository,
    val tab: String
) : LoadMoreUseCase<Unit, ContentKeyWithCover>() {

    /**
     * Wraps the suspending fetch so Rx callers get a Completable; isNew is passed through
     * unchanged to the repository as its refresh flag.
     */
    override fun fetch(param: Unit, isNew: Boolean): Completable = rxCompletable { repository.loadPopularContents(tab, isNew) }

    /**
     * The tab's popular list as the repository stores it, mapped to the play screen's keys.
     */
    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> =
        repository.observeEntryList(tab).asFlowable().map { contents ->
            contents.map { ContentKeyWithCover(it.contentId, ContentType.fromCode(it.contentType.code), it.coverUrl) }
        }

    class Factory @Inject constructor(private val repository: ContentRepository) {
        fun create(tab: String): PopularContentsPlayPagingUseCase = PopularContentsPlayPagingUseCase(repository, tab)
    }
}
