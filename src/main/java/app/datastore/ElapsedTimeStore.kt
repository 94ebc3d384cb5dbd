package app.datastore

/**
 * Starts at zero, so readers see 0 before any elapsed value is published.
 */
class ElapsedTimeStore {
    val elapsed = lz.a_2.d(0L)
}
