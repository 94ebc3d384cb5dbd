/*
 * On a live reservation click, logs tracking params built from position, isOwner and the item. It
 * then asks the profile navigator to open the reservation by its id.
 */
package app.profile.callbacks

import profile.live.LiveTabItem

/**
 * 라이브 예약 클릭 처리: 클릭 로그를 보내고 예약 화면으로 이동한다.
 */
internal class LiveReservationHandler(
    private val owner: ProfileScreenDependencies,
) : Function4<String, Int, Boolean, LiveTabItem, Unit> {

    override fun invoke(reservationId: String, position: Int, isOwner: Boolean, item: LiveTabItem) {
        val viewModel = owner.liveTabViewModel

        val logParams = viewModel.buildTrackingParams(position, isOwner, item)
        viewModel.gripLogger.logClick(logParams)

        val navigator = owner.profileNavigatorViewModel
        navigator.openReservation(reservationId)
    }
}
