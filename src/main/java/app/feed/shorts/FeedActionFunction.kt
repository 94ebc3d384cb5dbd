/*
 * Dispatches a callback by kind: 0 forwards a more-item click, 1 maps a Boolean to a stream of a
 * live item or an empty Optional, and any other kind updates or resets a game session. The kind
 * must match the types passed, or a cast throws ClassCastException.
 */
package app.feed.shorts

import android.view.View
import app.common2.requireValue
import common.reset
import app.feed.model.FeedListItem
import rx.Flowable
import rxsource.ContentSource
import show.grip.presentation.game.GameViewModel
import app.usecase.LiveStreamUseCase2
import java.util.Optional

// Runs one of several actions, chosen by kind, on the two captured values.
class FeedActionFunction(
  val kind: Int,
  val first: Any,
  val second: Any,
) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
            p1 as View
            val origin = first as FollowingViewHolder
            val target = second as FeedListItem.More
          origin.eventReceiver.onMoreClick(target.viewId)
        return Unit
      }
      // Only this kind returns something other than Unit: the Flowable chosen below.
      1 -> {
            val it = p1 as Boolean
            val origin = first as LiveStreamUseCase2
            val target = second as String
            val flowable = if((it as? Boolean) == true) {
              ContentSource(origin.liveRepository.fetchById(target))
            } else {
              Flowable.just(Optional.empty())
            }
          return flowable
      }
      else -> {
            val it = p1 as Pair<*, *>
            val origin = first as GameViewModel.Session
            val target = second as GameViewModel
            val prev = it.first as Boolean
            val inc = (it.second as Number).toLong()
            // A true first element adds the second to the current update value, so 10 plus 5 emits
            // an update of 15. False resets the timer instead.
            if (prev) {
          val base = origin.updates.requireValue().value
              origin.updates.accept(GameViewModel.Update(base + inc, null, null))
      } else {
          target.timerState.reset()
      }
        return Unit
      }
    }
  }
}
