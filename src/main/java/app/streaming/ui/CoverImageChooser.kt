/*
 * Bundles what the cover-image pick needs: context, fragment manager, lifecycle disposables and an
 * ImageChooser built from that context. SubscriptionReference variant 0 runs the pick and adds its
 * subscription to these disposables.
 */
package app.streaming.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.imagepick.ImageChooser
import co.dalleno.commons.android.LifecycleCompositeDisposable
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import live.streamer.CreateStreamingCallbacks

class CoverImageChooser(
    val context: Context,
    viewEventReceiver: GripLiveCreateStreamingViewModel,
    val fragmentManager: FragmentManager,
    val disposables: LifecycleCompositeDisposable
) {

    val viewEventReceiver: CreateStreamingCallbacks = viewEventReceiver

    val imageChooser = ImageChooser(context)
}
