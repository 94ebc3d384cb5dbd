package usecase

import api.contentqna.ContentApi
import javax.inject.Inject

/** Builds the pager of one content exhibition's list, as the content exhibition screen shows it. */
class ContentsByExhibitionPagingFactory @Inject constructor(private val repository: ContentApi) {

    fun create(exhibitionSeq: Long): ContentCursorPaging =
        ContentCursorPaging { cursor -> repository.getExhibitionContents(exhibitionSeq, cursor) }
}
