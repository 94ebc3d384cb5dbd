package app.usecase

import api.contentqna.FeedApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/** The contents of the follow feed's content cards, as the follow contents play screen pages them. */
class FollowContentsPlayPagingUseCase(
    private val repository: FeedApi,
) : ContentsPlayCursorPagingUseCase() {

    override fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>> =
        // The feed API answers on RxJava 2; its page is taken over as an RxJava 3 Single.
        Single.fromPublisher(repository.getFollowFeed(cursor).toFlowable()).map { page ->
            MoreListResponse(
                cursor = page.cursor,
                more = page.more,
                list = page.list.filterIsInstance<CardEntryContentGridResponse>().map { it.content },
            )
        }

    class Factory @Inject constructor(private val repository: FeedApi) {
        fun create(): FollowContentsPlayPagingUseCase = FollowContentsPlayPagingUseCase(repository)
    }
}
