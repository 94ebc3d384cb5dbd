/*
 * Runs the main repository's home tab request; the Unit parameter is unused.
 */
package app.usecase

import app.data.MainRepository

class GetGuideSummary(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit) = guideRepository.getHomeTab()
}
