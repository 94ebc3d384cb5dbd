package usecase

import app.data.SubscriptionApi
import javax.inject.Inject

/** Builds the pager of one content exhibition's list, as the content exhibition screen shows it. */
class ContentsByExhibitionPagingFactory @Inject constructor(private val repository: SubscriptionApi) {

    fun create(exhibitionSeq: Long): ContentCursorPaging =
        ContentCursorPaging(repository.observeSubscriptionPrice(exhibitionSeq)) { refresh ->
            repository.fetchSubscriptionFlagById(exhibitionSeq, refresh)
        }
}
