/*
 * Bundles what profile media picking needs: suppliers for the fragment and fragment manager, the
 * dialog receiver and the picker launcher. The URI adapter is created only on first access to
 * lazyHolder.
 */
package profile.media

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ProfileMediaPickerHost(
	val getFragment: () -> Fragment,
	val hideOnUserStayPauseOrPipPauseFragmentManager: () -> FragmentManager,
	val dialogEventReceiver: DialogEventReceiver,
	val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
) {
	val lazyHolder: Lazy<UriCallbackAdapter> = lazy {
		UriCallbackAdapter(dialogEventReceiver)
	}
}
