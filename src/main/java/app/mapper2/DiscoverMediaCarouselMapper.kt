package app.mapper2

/** The discover media carousel entry's row mapper: DiscoverEntryStore creates it lazily; DiscoverEntryStoreTask builds the row itself. */
class DiscoverMediaCarouselMapper
