/*
 * Holds a long counter that starts at 0L and replays its latest value.
 */
package app.datastore

class LongCounterStore {
    val counter = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0L)
}
