/*
 * Holds an elapsed value that starts at 0L and replays its latest value to each new subscriber.
 */
package app.datastore

class ElapsedTimeStore {
    val elapsed = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0L)
}
