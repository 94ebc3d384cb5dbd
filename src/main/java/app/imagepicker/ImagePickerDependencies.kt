/*
 * Bundles what the image picker works with: a context, chooser, cropper, fragment manager,
 * lifecycle-bound disposables and a receiver for view events.
 */
package app.imagepicker

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ui.actions3.CreateStreamingViewModel
import app.ui.actions3.NavigationActions
import co.dalleno.commons.android.LifecycleCompositeDisposable
import app.imagepick.ContextHolder
import app.imagepick.ImageChooser

class ImagePickerDependencies(
    val context: Context,
    val imageChooser: ImageChooser,
    val imageCropper: ContextHolder,
    viewEventReceiver: CreateStreamingViewModel,
    val fragmentManager: FragmentManager,
    val disposables: LifecycleCompositeDisposable
) {
    /**
     * The view model comes in as a CreateStreamingViewModel but is exposed only as
     * NavigationActions, so users of this holder see just that type.
     */
    val viewEventReceiver: NavigationActions = viewEventReceiver
}
