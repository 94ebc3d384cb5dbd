/*
 * Runs one of two fixed actions with no arguments, chosen once by activeTestCase. 0 passes a
 * LiveContentOpenJob for the item's content id, with the live tab view model's scope and
 * dispatcher, to cB.h_2.c. Any other value smoothly scrolls a RecyclerView.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import livetab.LiveContentOpenJob
import profile.live.ProfileLiveContentItem

class ContentScrollFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() : Any? {
        return when (activeTestCase) {
            0 -> {
                val liveTabViewModel = (instance as ProfileContentActions).liveTabViewModel
                val contentId = (args as ProfileLiveContentItem).contentId
                cB.h_2.c(liveTabViewModel.viewModelScope, liveTabViewModel.dispatcher, null, LiveContentOpenJob(liveTabViewModel, contentId, null), 2)
                Unit.a
            }
            else -> {
                // args must be a boxed Int here, or the cast throws ClassCastException.
                val position = args as Int
                (instance as RecyclerView).smoothScrollToPosition(position)
                Unit.a
            }
        }
    }
}
