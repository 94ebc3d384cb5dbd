/*
 * Keeps the current ShoppingInfoCache in a BehaviorSubject seeded with a default instance, so each
 * new subscriber gets the latest one.
 */
package app.datastore

import cache2.ShoppingInfoCache
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FilterStateHolder {
    val filterSubject: BehaviorSubject<ShoppingInfoCache> = BehaviorSubject.createDefault(ShoppingInfoCache())
}
