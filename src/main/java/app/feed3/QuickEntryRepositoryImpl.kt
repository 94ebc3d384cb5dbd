package app.feed3

import api.contentqna.QuickApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.callbacks.ValueMapperFunction
import app.callbacks.ValueTransformFunction
import app.data.ContentDownloadApi
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentEntryDao
import app.dispatch10.FilterLambdaAdapter
import app.dispatch10.LambdaPredicateAdapter
import answer.input.nav.DispatchLambda2
import app.mapper.ContentEntryViewMapper
import app.mapper2.ContentKeyWithCoverToEntity
import app.mapper2.QuickEntryToContentEntryMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import live.viewmodel2.FunctionAdapter
import live.viewmodel2.FunctionWrapper
import show.grip.data.api.responses.QuickEntryResponse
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
    ): Flowable<*> {
        
    // Watches the state stored under the derived list id. Values pass through a filter and two
    // maps before reaching the subscriber.
    return entryDao.observeEntryState(entryListIdGenerator.quickId(quickId)).filter(FilterLambdaAdapter(13, ValueTransformFunction(20))).map(IndexedFunctionAdapter(5, DispatchLambda2(this, 15)))
    
    .map(LambdaPredicateAdapter(17, ValueMapperFunction(12)))

    }
    override fun createDownloadTask(
        quickId: String,
        firstContent: ContentKeyWithCover,
        seedRequired: Boolean
    ): Completable {
        
    val entryListId = entryListIdGenerator.quickId(quickId)
    // When seedRequired, firstContent is paired with the fetch result. Otherwise only the fetch
    // result is passed on. In both cases the value is dropped and only completion or error is
    // reported.
    return (if (seedRequired) 
        Singles.zip(Single.just(firstContent), quickApi.fetch()).flatMap(
                FunctionWrapper(8, ContentListFunction(1, entryListId, this))
            ) else 
        quickApi.fetch().flatMap(
            FunctionAdapter(7, ContentEntryLoader(0, entryListId, this))
        )).ignoreElement()
        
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
            }.sortedWith(QuickEntryComparator())
        }
    }
}
