package app.usecase

import app.data.StatsApi

/**
 * Holds the stats API but declares no behaviour of its own.
 */
class DiscoverUseCase(private val discoverRepository: StatsApi)
