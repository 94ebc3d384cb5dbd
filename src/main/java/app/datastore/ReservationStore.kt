/*
 * Holds an optional reservation that starts empty, so subscribers can tell "none yet" from a
 * value.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Optional
import show.grip.data.cache.entity.ReservationCacheEntity

class ReservationStore {
    val reservation: BehaviorSubject<Optional<ReservationCacheEntity>> =
        BehaviorSubject.createDefault(Optional.empty())
}
