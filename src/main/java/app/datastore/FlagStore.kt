package app.datastore

/**
 * Starts false until something publishes a different value.
 */
class FlagStore {
    val flag: Wv.b_2<Boolean> = Wv.b_2.c(false)
}
