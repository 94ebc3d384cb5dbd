package app.store

/**
 * One section of the store tab. id is the entry's id; viewId names the section for logging.
 */
abstract class StoreEntry {
    abstract val id: String

    abstract val viewId: String
}
