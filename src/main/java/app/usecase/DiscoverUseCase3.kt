/*
 * Passes straight through to the stats repository and returns its Single unchanged for a Unit
 * parameter.
 */
package app.usecase

import app.data.StatsApi
import io.reactivex.rxjava3.core.Single

class DiscoverUseCase3(
    private val discoverRepository: StatsApi
) : SingleUseCase<Unit, Any> {

    override fun execute(param: Unit): Single<Any> {
        return discoverRepository.observeStats()
    }

}
