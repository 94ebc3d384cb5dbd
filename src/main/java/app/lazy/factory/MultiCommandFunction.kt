/*
 * Wraps four UI commands as a function with no arguments. activeTestCase is fixed at construction
 * and picks the branch each invoke runs. The branches send a producer-notices navigation event,
 * throttle repeated clicks, route a comment menu click to the actor or host handler by item type,
 * and launch a story list task on the handler's scope.
 */
package app.lazy.factory

import clicks.ClickThrottle
import co.dalleno.story.domain.model.comment.CommentItemType
import app.comment.CommentUiEvent
import comments.CommentListHandler
import listtasks.StoryListTask
import navigation.ProfileNavigatorEvent
import storyevent.StoryEvent
import storylist.StoryListHandler
import tasks.TaskLauncher

class MultiCommandFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() : Any? {
        return when (activeTestCase) {
            0 ->
            {
                val profileViewModel = (instance as ProfileContentActions).profileViewModel
                val reservationId = args as String
                profileViewModel.navigationEvents.send(ProfileNavigatorEvent.NavigateToProducerNotices(reservationId))
                Unit.a
            }

            1 -> {
                // throttle.value holds the time of the last accepted click and throttle.initial
                // the minimum gap in ms. With initial 500 and value 1000, a click at 1400 (gap
                // 400) is dropped, and one at 1600 (gap 600) runs and sets value to 1600. The gap
                // must be strictly greater, and value is stamped after onClick returns.
                val throttle = instance as ClickThrottle
                val onClick = args as kotlin.jvm.functions.Function0<*>
                // Ignores clicks that come sooner than the throttle interval after the last one
                if (System.currentTimeMillis() - throttle.value > throttle.initial)
                {
                    onClick.invoke()
                    throttle.value = System.currentTimeMillis()
                }
                Unit.a
            }
            2 ->
            {
                val event = instance as CommentUiEvent
                val type = event.clickedData.type
                val handler = args as CommentListHandler
                // Only ACTOR and HOST are handled, and any other type does nothing. The event is
                // cast to MyMenu only inside those two cases.
                when(type)
                {
                    CommentItemType.ACTOR -> handler.listener.onActorMenuClicked(event as CommentUiEvent.MyMenu)
                    CommentItemType.HOST -> handler.listener.onHostMenuClicked(event as CommentUiEvent.MyMenu)
                }
                Unit.a
            }

            else ->
            {
                val story = (args as StoryEvent.Interaction.StoryListMenu).story
                val handler = instance as StoryListHandler
                TaskLauncher.launchJob(handler.scope, null, StoryListTask(6, handler, story))
                Unit.a
            }
        }
    }
}
