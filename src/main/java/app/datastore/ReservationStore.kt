package app.datastore

import java.util.Optional
import show.grip.data.cache.entity.ReservationCacheEntity

class ReservationStore {
    /**
     * Starts empty until a reservation is published.
     */
    val reservation: lz.a_2<Optional<ReservationCacheEntity>> =
        lz.a_2.d(Optional.empty())
}
