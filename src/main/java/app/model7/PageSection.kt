package app.model7

/**
 * One section of the discover page: viewId names it for logging and list keys, type says which
 * kind of section it is.
 */
abstract class PageSection {
    abstract val viewId: String

    abstract val type: DiscoverEntryType
}
