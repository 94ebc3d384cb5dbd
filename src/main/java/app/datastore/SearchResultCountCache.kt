/*
 * Keeps one BehaviorSubject of search result counts for each query string, created the first time
 * a count for that query is published. Each subscriber to a query's subject gets that query's
 * latest count.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.data.cache.entity.SearchResultCountCacheEntity

class SearchResultCountCache {
    val resultsByQuery = LinkedHashMap<String, SearchResultCountCacheEntity>()
    val countSubjectsByQuery = LinkedHashMap<String, BehaviorSubject<SearchResultCountCacheEntity>>()

    init {
        LinkedHashMap<String, Any>()
    }

    val cachedByQuery = LinkedHashMap<String, Any>()

    /**
     * getOrPut reuses the subject already stored for the query, so publishing twice for "shoes"
     * emits both values on one subject, and late subscribers see only the second.
     */
    fun publishSearchResultCount(query: String, searchResultCountCacheEntity: SearchResultCountCacheEntity) {
        countSubjectsByQuery.getOrPut(query) {
            BehaviorSubject.create()
        }.onNext(searchResultCountCacheEntity)
    }
}
