package scroll

/**
 * What DiscoverNavigatorViewModel.openProductListEvent carries. No file posts or reads that event
 * yet, so no member is known.
 */
class DiscoverScrollTo
