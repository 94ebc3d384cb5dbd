/*
 * Sends a shorts-tab impression log at most once per list position. Positions already logged are
 * kept in the view model's shared loggedPositions set, so binding the same position again sends
 * nothing.
 */
package app.profile.callbacks

import shorts.tab.BrabeRenContent

/**
 * 쇼츠 탭 아이템 노출 처리: 위치마다 노출 로그를 한 번만 보낸다.
 */
internal class BrabeRenItemAddHandler(
    private val owner: ProfileScreenDependencies,
) : Function4<Int, Boolean, Boolean, BrabeRenContent, Unit> {

    override fun invoke(position: Int, isTemp: Boolean, isLast: Boolean, item: BrabeRenContent) {
        val viewModel = owner.brabeRenViewModel
        if (item != null && !viewModel.loggedPositions.contains(position)) {
            val logEvent = viewModel.buildShortsLog(position, item.id, isTemp, isLast, item.logInfo)
            viewModel.logger.logImpression(logEvent)
            viewModel.loggedPositions.add(position)
        }
    }
}
