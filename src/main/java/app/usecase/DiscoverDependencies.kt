/*
 * Constructor-injected holder of a private StatsApi reference, with no body.
 */
package app.usecase

import app.data.StatsApi
import javax.inject.Inject

class DiscoverDependencies
@Inject
constructor(
    private val discoverRepository: StatsApi
)
