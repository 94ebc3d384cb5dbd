/*
 * Wraps a StatsApi in a private field and declares no members.
 */
package app.usecase

import app.data.StatsApi

class DiscoverRepositoryHolder(private val discoverRepository: StatsApi)
