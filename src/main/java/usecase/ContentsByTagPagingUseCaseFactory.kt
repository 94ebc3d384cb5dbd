package usecase

import api.contentqna.ContentApi
import javax.inject.Inject

/** Builds the pager of one tag's content list, as the tag contents screen shows it. */
class ContentsByTagPagingUseCaseFactory @Inject constructor(private val repository: ContentApi) {

    fun create(tagSeq: Long): ContentCursorPaging = ContentCursorPaging { cursor -> repository.getContentList(cursor, tagSeq) }
}
