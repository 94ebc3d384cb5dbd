/*
 * Pairs a fragment manager with the create-streaming view model, which callers see only as
 * CreateStreamingCallbacks.
 */
package app.streaming.ui

import androidx.fragment.app.FragmentManager
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import live.streamer.CreateStreamingCallbacks

class DialogDependencies(
    val fragmentManager: FragmentManager,
    viewEventReceiver: GripLiveCreateStreamingViewModel
) {
    val viewEventReceiver: CreateStreamingCallbacks = viewEventReceiver
}
