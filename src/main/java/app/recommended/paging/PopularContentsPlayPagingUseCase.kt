package app.recommended.paging

import app.recommended.content.ContentRepository
import app.usecase.LoadMoreUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable

class PopularContentsPlayPagingUseCase(
    private val repository: ContentRepository,
    val tab: String
) : LoadMoreUseCase<Unit>() {

    /**
     * Wraps the suspending fetch so Rx callers get a Completable; force is passed through
     * unchanged to the repository.
     */
    override fun fetchOnce(params: Unit, force: Boolean): Completable = rxCompletable { repository.fetchTabContents(tab, force) }

    /**
     * Every emission of the tab's contents is marked loaded, so this stream never reports a
     * loading or error state itself.
     */
    override fun observeWithLoading(params: Unit): Flowable<Loadable<List<Content>>> =
        repository.tabContents(tab).asFlowable().map { it.asContents().loaded() }

}
