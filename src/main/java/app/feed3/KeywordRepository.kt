/*
 * Keeps a local keyword table in step with the keyword API and serves cached search-registrable
 * keyword lists per query. Writes go to the API first and reach the DAO only after the remote call
 * succeeds, so a failed call leaves the local table unchanged. Reads come either from the DAO or
 * from per-query BehaviorSubjects held in the search cache's map, each list converted through the
 * injected mappers.
 */
package app.feed3

import api.contentqna.KeywordApi
import app.data.ItemRepository
import app.data.dao.KeywordDao
import app.datastore.SearchResultCountCache
import app.mapper.KeywordMapper
import app.mapper.SearchRegistrableKeywordMapper
import app.mapper2.KeywordEntityMapper
import app.convert.toListMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.data.api.apis.StringValueRequestBody
import show.grip.data.cache.entity.SearchRegistrableKeywordCacheEntity
import show.grip.data.database.entities.KeywordEntity

class KeywordRepository(
    val keywordApi: KeywordApi,
    val keywordEntryDao: KeywordDao,
    val searchCacheDao: SearchResultCountCache,
    val keywordResponseToKeywordEntity: KeywordEntityMapper,
    val keywordEntityToKeyword: KeywordMapper,
    val searchRegistrableKeywordCacheEntityToSearchRegistrable: SearchRegistrableKeywordMapper
) : ItemRepository {

    /**
     * Each DAO emission is converted as a whole list, so subscribers get one keyword list per
     * change to the table.
     */
    override fun observeKeywords(): Flowable<Any> =
        keywordEntryDao.getKeywords().map { keywordEntityToKeyword.toListMapper().map(it) }

    /**
     * Deletes the keyword remotely, then deletes it locally.
     */
    override fun deleteKeyword(keywordSeq: Long): Completable {
        val service = keywordApi.deleteKeyword(keywordSeq = keywordSeq)
        // andThen subscribes to the local delete only after the remote delete completes; if the
        // remote call errors, the local row stays.
        return service.andThen(keywordEntryDao.deleteKeyword(keywordSeq))
    }

    override fun fetchItemByCode(keyword: String): Flowable<Any> {
        // One subject per query, created on first use.
        @Suppress("UNCHECKED_CAST")
        val subjects = searchCacheDao.cachedByQuery as MutableMap<String, BehaviorSubject<List<SearchRegistrableKeywordCacheEntity>>>
        // The map belongs to searchCacheDao, so every caller asking for the same keyword shares
        // one subject and sees the latest list pushed into it.
        var subject = subjects[keyword]
        if (subject == null) {
            subject = BehaviorSubject.create()
            subjects[keyword] = subject
        }
        // A new subject holds no value, so the stream stays silent until a list is pushed; LATEST
        // keeps only the newest list when the consumer lags.
        return subject.subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST)
            .map { searchRegistrableKeywordCacheEntityToSearchRegistrable.toListMapper().map(it) }
    }

    override fun fetchKeywords(): Completable {
        val service = keywordApi.getKeywords()
        // The position in the response becomes the stored order, starting at 0.
        return service.flatMapCompletable { keywordsResponse ->
            val entities = keywordsResponse.list.mapIndexed { i, response -> keywordResponseToKeywordEntity.convert(i, response) }
            keywordEntryDao.insertKeywords(*entities.toTypedArray())
        }
    }

    override fun observeItemStatus(keyword: String): Completable {
        // Sends the keyword to the add endpoint; the local insert runs only once the response
        // arrives.
        val request = StringValueRequestBody(keyword)
        val service = keywordApi.addKeyword(request)
        // The stored row takes the server's keywordSeq, the current time in milliseconds and 0 as
        // its last field.
        return service.flatMapCompletable { result ->
            keywordEntryDao.insertKeyword(KeywordEntity(result.keywordSeq, keyword, System.currentTimeMillis(), 0))
        }
    }
}
