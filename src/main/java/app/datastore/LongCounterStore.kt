package app.datastore

class LongCounterStore {
    /**
     * Starts at zero before any count is published.
     */
    val counter = lz.a_2.d(0L)
}
