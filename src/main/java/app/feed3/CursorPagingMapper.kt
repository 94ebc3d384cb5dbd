/*
 * Maps a paging cursor to a Completable that loads one page of category content through the
 * repository's api.
 */
package app.feed3

import app.rentenix.viewmodel.MappingFunctionAdapter
import io.reactivex.CompletableSource
import kotlin.jvm.functions.Function1

internal class CursorPagingMapper(
    private val repository: ContentRepositoryImpl,
    private val offset: Long,
    private val pageSize: Long,
) : Function1<Long, CompletableSource> {
    /**
     * Sends offset and cursor to the API. The result goes through MoreListPageLoaderC with
     * pageSize, and ignoreElement keeps only completion or error.
     */
    override fun invoke(cursor: Long): CompletableSource {
        return repository.api.getCategoryContentList(offset, cursor)
            .map(MappingFunctionAdapter(3, MoreListPageLoaderC(repository, pageSize, cursor)))
            .ignoreElement()
    }
}
