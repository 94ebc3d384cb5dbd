package app.usecase

import app.data.StatsApi
import javax.inject.Inject

/**
 * Holds a StatsApi for injection; exposes nothing else.
 */
class DiscoverSource
@Inject
constructor(
    private val discoverRepository: StatsApi
)
