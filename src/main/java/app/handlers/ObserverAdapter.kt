/*
 * Opens a dialog each time the observed value changes and ignores the value itself; type chooses
 * the fragment and dialog.
 */
package app.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dialog.commonConfirmDialog
import app.dialogcontent.DialogContentFunction
import app.dialogs.ChildFragmentDialogs
import app.streamsettings.StreamSettingsDialogFunction
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment

class ObserverAdapter(val fragment: Fragment, val type: Int) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (type) {
      // Type 0 requires a GalnoToNavDestFragment, and every other type a
      // GripLiveStreamingFragment, or the cast throws.
      0 -> {
        val fragment = fragment as GalnoToNavDestFragment
        // Shows the dialog on the child fragment manager with null as the second argument and
        // content from DialogContentFunction(4).
        ChildFragmentDialogs.show(
            fragment.childFragmentManager, null, DialogContentFunction(4))
      }
      else -> {
        val fragment = fragment as GripLiveStreamingFragment
        // Builds the dialog from the fragment's stream settings model and shows it on that model's
        // fragment manager, not on the fragment's own.
        val settingsModel = fragment.getStreamSettingsModel()
        val dialogFunction = StreamSettingsDialogFunction(settingsModel, 0)
        commonConfirmDialog(settingsModel.fragmentManager, null, dialogFunction)
      }
    }
  }
}
