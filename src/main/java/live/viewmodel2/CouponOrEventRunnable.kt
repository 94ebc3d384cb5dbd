/*
 * Runs one of two actions, chosen by kind, when RxJava invokes it. Kind 0 posts a roulette coupon
 * parameter to the target view model, built from its live id and the value's event id. Any other
 * kind logs an AppsFlyer web callback event through the value's webCallbackEventLogger, using the
 * target's name and parameters. Target and value are cast only when run is called, so a mismatched
 * pair throws ClassCastException there.
 */
package live.viewmodel2

import io.reactivex.functions.Action

import show.grip.domain.model.AppsFlyerLogEventWebCallbackData
import show.grip.domain.model.Roulette
import show.grip.domain.model.WebCallbackData
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment

import usecase.HandleWebCallback

class CouponOrEventRunnable(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = target as LiveViewModel
                viewModel.rouletteParam.postValue(
                        LiveRouletteCouponFragment.Param(
                                liveId = viewModel.liveId,
                                eventId = (value as Roulette).eventId
                        )
                )
            }

            else -> {
                val p = ((target as WebCallbackData) as AppsFlyerLogEventWebCallbackData).param
                (value as HandleWebCallback).webCallbackEventLogger.log(
                        p.name,
                        p.parameters
                )
            }
        }
    }

}
