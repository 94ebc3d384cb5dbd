/*
 * Holds search state: two string lists that start empty and a query that starts as "". Each
 * replays its latest value.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject

class SearchStateStore {
    val listA: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(listOf())
    val listB: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(listOf())
    val query: BehaviorSubject<String> = BehaviorSubject.createDefault("")
}
