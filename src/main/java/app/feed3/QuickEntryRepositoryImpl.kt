package app.feed3

import api.contentqna.QuickApi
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
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.responses.QuickEntryResponse
import show.grip.data.database.entities.Entry
import show.grip.data.database.views.ContentEntryView
import show.grip.domain.model.ContentType
import show.grip.domain.model.ContentKeyWithCover

/**
 * Implements ContentDownloadApi. Every call turns the external quickId into an entry-list id
 * through entryListIdGenerator, so the observe and create paths address the same stored list.
 */
class QuickEntryRepositoryImpl(
    val quickApi: QuickApi,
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
        
    val entryListId = entryListIdGenerator.quickId(quickId)
    // When seedRequired, firstContent is stored first and left out of the fetched contents.
    // Otherwise only the fetch result is stored. In both cases at most two fetched contents of a
    // known type are added, and only completion or error is reported.
    return (if (seedRequired)
        Singles.zip(Single.just(firstContent), quickApi.fetch())
    else
        quickApi.fetch().map { null to it }
    ).map { (seed, response) ->
        val contents = excludeAndShuffle(setOfNotNull(seed?.contentId), ArrayList(response.list.filter { it.contentType != ContentType.UNKNOWN }))
        transactionRunner.execute {
            seed?.let { contentEntryDao.insert(ContentKeyWithCoverToEntity.toEntity(entryDao.insertEntry(Entry(entryListId)), it)) }
            for (content in contents.take(2)) {
                contentEntryDao.insert(quickEntryResponseToContentEntryEntity.convert(entryDao.insertEntry(Entry(entryListId)), content))
            }
        }
    }.ignoreElement()
        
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
