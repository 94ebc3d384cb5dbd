/*
 * Suspends to fetch the VOD id and current time from the view event receiver, then shows the
 * timeline list bottom sheet with them as arguments. Item selection is routed to the timeline
 * receiver.
 */
package app.player.control

import android.os.Bundle
import app.common2.hideOnPipModeFragmentManager
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListBottomSheetFragment

suspend fun ContentPlayerControlViewInitiator.showTimelineListBottomSheetDialog() {
  val (vodId, currentTime) = viewEventReceiver.fetchTimeline()

  val bottomSheet = TimelineListBottomSheetFragment().apply {
    onItemSelected = timelineListViewEventReceiver::onTimelineClicked
    arguments = Bundle().apply {
      putString("vodId", vodId)
      putLong("currentTime", currentTime)
    }
  }

  bottomSheet.show(fragment.hideOnPipModeFragmentManager, null)
}
