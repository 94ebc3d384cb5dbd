package app.mapper2

/** The discover promotion entry's row mapper: DiscoverEntryStore creates it lazily; DiscoverEntryStoreTask builds the row itself. */
class DiscoverPromotionMapper
