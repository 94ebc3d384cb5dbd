package app.feed3

import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.convert.toListMapper
import app.data.ContentDownloadApi
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentEntryDao
import app.mapper.ContentEntryViewMapper
import app.mapper2.ContentKeyWithCoverToEntity
import app.mapper2.QuickEntryToContentEntryMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.responses.QuickEntryResponse
import show.grip.data.database.views.ContentEntryView
import show.grip.domain.model.ContentKeyWithCover

/**
 * Implements ContentDownloadApi. Every call turns the external quickId into an entry-list id
 * through entryListIdGenerator, so the observe and create paths address the same stored list.
 * The quick-content service (`QuickApi`) stands in no Retrofit interface and no code names its path,
 * so loading fails with [UnsupportedOperationException] (the constructor drops it); stored lists are read.
 */
class QuickEntryRepositoryImpl(
    val entryDao: CommentEntryDao2,
    val contentEntryDao: ContentEntryDao,
    val quickEntryResponseToContentEntryEntity: QuickEntryToContentEntryMapper,
    val contentKeyWithCoverToContentEntryEntity: ContentKeyWithCoverToEntity,
    val contentEntryViewToContentEntry: ContentEntryViewMapper,
    val transactionRunner: Executor2,
    val entryListIdGenerator: KeyIdCache
) : ContentDownloadApi {
    override fun observeDownloadState(
        quickId: String
    ): Flowable<Any> {
        
    // Watches the contents stored under the derived list id: empty lists are dropped, the rest
    // reach the subscriber as content keys.
    return (entryDao.observeEntryState(entryListIdGenerator.quickId(quickId)) as Flow<List<ContentEntryView>>).asFlowable()
        .filter { it.isNotEmpty() }
        .map { contentEntryViewToContentEntry.toListMapper().map(it) }
        .map { list -> list.map { it.contentKeyWithCover } }

    }
    override fun createDownloadTask(
        quickId: String,
        firstContent: ContentKeyWithCover,
        seedRequired: Boolean
    ): Completable {
        
    return Completable.error(UnsupportedOperationException("quick content service not available"))
        
    }

    companion object {
        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun excludeAndShuffle(
            excludeIds: Set<String>,
            sourceList: ArrayList<QuickEntryResponse>
        ): List<QuickEntryResponse> {
            // shuffled first so entries the comparator ranks equally come out in random order
            return sourceList.filterNot {
                // filterNot builds a new list, so sourceList is left unchanged. An empty
                // excludeIds keeps every entry.
                excludeIds.contains(it.contentId)
            }.toMutableList().apply {
                shuffle()
            }.sortedWith(QuickEntryPriorityComparator<QuickEntryResponse>() as Comparator<QuickEntryResponse>)
        }
    }
}
