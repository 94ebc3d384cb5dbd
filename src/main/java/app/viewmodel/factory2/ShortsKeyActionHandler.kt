/*
 * Handles a tap on a short in a user's shorts list. It first sends an event that navigates to the
 * play view, built from the tapped short and the given user id, and then logs the click. The three
 * arguments are cast to the item, user id and position, in that order.
 */
package app.viewmodel.factory2

import analytics.LogEvent
import analytics.LogParams
import app.model5.ShortsListPlayDomain
import app.shorts.calvira.CalviRaNavigation
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import shorts.usecase.ShortsKeyDomain

class ShortsKeyActionHandler(val fragment: CalviRaListFragment) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = p1 as ShortsKeyDomain
        val userId = p2 as String
        val position = p3 as Int
        val viewModel = fragment.viewModel
        // The navigation argument comes from navigationArgument.execute, given the user id, the
        // tapped short id and its cover URL.
        viewModel.eventChannel.send(
            CalviRaNavigation.NavigateCalviRaListPlayView(
                viewModel.navigationArgument.execute(
                    ShortsListPlayDomain(
                        userId = userId,
                        initialShortsId = item.shortsId,
                        coverUrl = item.coverUrl,
                    ),
                ),
            ),
        )
        val viewModel2 = fragment.viewModel
        // The logged userId is read from the view model, not from p2, so it can differ from the id
        // used for navigation; position becomes the click order.
        viewModel2.eventLogger.log(
            LogEvent(
                name = "profile_shorts_list",
                target = "list",
                targetOwner = "shorts",
                params = LogParams(
                    clickTargetOrder = position,
                    userId = viewModel2.userId,
                    shortsId = item.shortsId,
                ),
            ),
        )
        return Unit
    }
}
