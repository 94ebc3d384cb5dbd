/*
 * Runs one of two LiveViewModel callbacks. Kind 0 takes a (Boolean, AuthUser) pair. When the flag
 * is true, it posts a send event with the broadcast id and paid slot if the user can send a
 * booster, and posts the unavailable event otherwise. When the flag is false, it logs the dismiss
 * event. Either way it logs a bottom booster click. Any other kind invokes the auth user use case.
 */
package live.viewmodel2

import analytics.AnalyticsEvent
import app.common2.EventUtils
import app.model7.AuthUser
import app.usecase.invokeUnit
import app.booster.ui2.SendBoosterArgs

// kind selects which of the two handled callbacks runs
class BoosterStateHandler(val owner: LiveViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Pair<*, *>
                val booster = p1.first as Boolean
                val user = p1.second as AuthUser
                if(booster) {
                    if(user.canSendBooster) {
                        this.owner.sendBoosterEvent.postValue(SendBoosterArgs(this.owner.broadcastId, this.owner.paidSlot))
                    } else this.owner.boosterUnavailableEvent.postValue(null)
                }
                else EventUtils.logEvent(this.owner.boosterDismissEvent)
                this.owner.logClickEvent("bottom", "booster", AnalyticsEvent(broadcastId=this.owner.broadcastId))
                return Unit
            }
            else -> {
                return invokeUnit(this.owner.authUserUseCase)
            }
        }
    }
}
