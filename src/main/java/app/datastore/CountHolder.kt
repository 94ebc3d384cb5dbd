/*
 * Keeps a Long count in a BehaviorSubject that starts at zero and replays the latest value.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject

class CountHolder {
    val countSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
}
