package app.mapper2

/** The discover story component entry's row mapper: DiscoverEntryStore creates it lazily; DiscoverEntryStoreTask builds the row itself. */
class DiscoverStoryComponentMapper
