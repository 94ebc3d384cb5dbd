/*
 * Bundles what the cover-image action needs: context, fragment manager, disposables, the viewmodel
 * and an image picker. The viewmodel is exposed as TextInputCallbacks, and CoverImageChooseAction
 * casts it back. Each instance creates its own ImageSourcePicker from the context.
 */
package live.grip.presentation.streamer.update.view.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.adapter2.TextInputCallbacks
import co.dalleno.commons.android.LifecycleCompositeDisposable
import image.picker.ImageSourcePicker
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel

internal class CoverImageChooserDeps(
    val context: Context,
    viewEventReceiver: GripLiveUpdateStreamingViewModel,
    val fragmentManager: FragmentManager,
    val disposables: LifecycleCompositeDisposable
) {
    val viewEventReceiver: TextInputCallbacks = viewEventReceiver
    val imageChooser = ImageSourcePicker(context)
}
