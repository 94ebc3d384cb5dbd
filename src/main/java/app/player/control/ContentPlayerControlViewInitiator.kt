package app.player.control

import androidx.fragment.app.Fragment
import app.common2.DensityUtils
import app.rentenix.viewmodel.ContentPlayerControlViewEventReceiver
import app.rentenix.viewmodel.TimelineSelectionListener
import app.ui.binding.PlayerControlsBinding2
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the fragment, binding and view event receivers used by the content player controls.
 */
class ContentPlayerControlViewInitiator(
  val fragment: Fragment,
  val getBinding: () -> PlayerControlsBinding2?,
  val getViewLifecycleScope: () -> CoroutineScope?,
  val viewEventReceiver: ContentPlayerControlViewEventReceiver,
  val timelineListViewEventReceiver: TimelineSelectionListener
) {
  /** The controls' binding; the page calls this only once the controls are inflated. */
  fun controlsBindingProvider(): PlayerControlsBinding2 = requireNotNull(getBinding())

  // The controls' clicks, forwarded to the receiver (RenteNixInflateListener sets them).
  fun onPlayClicked() = viewEventReceiver.onPlayClicked()

  fun onPauseClicked() = viewEventReceiver.onPauseClicked()

  fun onPlaybackSpeedClicked() = viewEventReceiver.onPlaybackSpeedClicked()

  fun onTimelinePartClicked() = viewEventReceiver.onTimelinePartClicked()

  fun tooltipClicked() = viewEventReceiver.onTooltipClicked()

  /**
   * Evaluated once when the class is first used, so density changes after that are not reflected.
   */
  companion object {
    /**
     * 14 dp converted to pixels.
     */
    val timelineSheetMargin: Int = DensityUtils.dpToPx(14)
  }
}
