/*
 * An Rx Action that, when run, shows a middle toast whose text is a string resource formatted with
 * the given reservation ID.
 */
package app.main.navigation

import io.reactivex.rxjava3.functions.Action

class ErrorMessageAction(val presenter: UserActionViewModel, val reservationId: String) : Action {
    override fun run() {
        presenter.commonBrabeLia.showMiddleToast(presenter.getApplication<android.app.Application>().getString(2132017239, reservationId))
    }
}
