package usecase

import app.data.SubscriptionApi
import javax.inject.Inject

/** Builds the pager of one tag's content list, as the tag contents screen shows it. */
class ContentsByTagPagingUseCaseFactory @Inject constructor(private val repository: SubscriptionApi) {

    fun create(tagSeq: Long): ContentCursorPaging =
        ContentCursorPaging(repository.observeSubscriptionStatus(tagSeq)) { refresh -> repository.observeSubscriptionFlag(tagSeq, refresh) }
}
