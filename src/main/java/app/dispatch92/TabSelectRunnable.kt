/*
 * Runs one of four deferred actions as an RxJava Action, chosen by caseIndex, with target and
 * argument cast per case. Three cases open a user's page on its HOME tab through different
 * screens' navigators, taking the user id from argument. Case 1 sets an analytics user property
 * from web callback data.
 */
package app.dispatch92

import app.usecase.WebCallbackHandler
import io.reactivex.rxjava3.functions.Action
import show.grip.domain.model.FirebaseSetUserPropertyWebCallbackData
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebCallbackData
import show.grip.presentation.activity.ActivityViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.following.FollowingViewModel as DiscoverFollowingViewModel

class TabSelectRunnable(
    val caseIndex: Int,
    val target: Any,
    val argument: Any,
) : Action {
    override fun run() {
        // Any caseIndex other than 0, 1 or 2 falls to the following-discover case.
        when (caseIndex) {
            0 -> {
                val navigator = (target as CardListViewModel).navigator
                navigator.onUserPageTabOpened(argument as String, UserPageTabType.HOME)
            }
            1 -> {
                val callbackData = target as WebCallbackData
                // The callback data must be the set-user-property subtype, and its param supplies
                // both the property name and its value.
                val param = (callbackData as FirebaseSetUserPropertyWebCallbackData).param
                // In this case argument is the WebCallbackHandler, not a user id.
                val webCallbackEventLogger = (argument as WebCallbackHandler).webCallbackEventLogger
                webCallbackEventLogger.setUserProperty(param.name, param.value)
            }
            2 -> {
                val navigator = (target as ActivityViewModel).navigator
                navigator.onUserTabSelected(argument as String, UserPageTabType.HOME)
            }
            else -> {
                val navigator = (target as DiscoverFollowingViewModel).navigator
                navigator.openUserPage(argument as String, UserPageTabType.HOME)
            }
        }
    }
}
