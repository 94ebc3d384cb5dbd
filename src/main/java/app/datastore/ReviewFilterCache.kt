/*
 * Publishes review filter entries grouped by Int key through a BehaviorSubject that starts as an
 * empty map, so subscribers always receive a map, never nothing.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.data.cache.entity.ReviewFilterCacheEntity

class ReviewFilterCache {
    init {
        BehaviorSubject.createDefault(emptyList<ReviewFilterCacheEntity>())
    }

    val reviewFilterSubject: BehaviorSubject<Map<Int, List<ReviewFilterCacheEntity>>> =
        BehaviorSubject.createDefault(mutableMapOf())
}
