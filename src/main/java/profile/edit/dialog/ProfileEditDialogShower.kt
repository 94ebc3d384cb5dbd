/*
 * Shows the profile-photo source selector and turns a picked image into a cropped one. The camera
 * choice navigates to a media picker screen, and the gallery choice launches the system photo
 * picker through the injected launcher. When a URI comes back, the caller passes it to
 * onImageUriReceived, which crops it and then hands the result to DialogCallbacks.
 */
package profile.edit.dialog

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment
import image.ImageChooser
import image.ImageCropper
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import show.grip.R

class ProfileEditDialogShower(
    val fragmentProvider: () -> Fragment,
    val navControllerProvider: () -> NavController?,
    val hideFragmentManagerProvider: () -> FragmentManager,
    val removeFragmentManagerProvider: () -> FragmentManager,
    val dialogEventReceiver: DialogCallbacks,
    val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
) {
    /**
     * The cast runs at construction, so the provider must already return a ProfileEditFragment
     * then, or a ClassCastException is thrown.
     */
    val imageChooser = ImageChooser(fragmentProvider() as ProfileEditFragment)

    /**
     * Built on first crop, reusing the chooser above.
     */
    val imageCropper: ImageCropper by lazy { ImageCropper(imageChooser) }

    /**
     * The camera item does nothing when no NavController is available, because of the safe call.
     */
    fun showAvatarSelector() {
        val fragment = SelectorDialogFragment.newInstance()
        fragment.addItem(fragmentProvider().getString(R.string.profile_photo_selector_camera)) {
            navControllerProvider()?.navigate(R.id.profile_view_to_media_picker_view)
        }
        fragment.addItem(fragmentProvider().getString(R.string.profile_photo_selector_gallery)) {
            mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        fragment.show(hideFragmentManagerProvider(), null)
    }

    /**
     * An empty Maybe emits nothing, so the receiver is not called. Collection is tied to the view
     * lifecycle, so it is cancelled when the view is destroyed, and reading viewLifecycleOwner
     * throws if the fragment has no view.
     */
    fun onImageUriReceived(maybeUri: Maybe<Uri>) {
        val mapUri: Observable<Uri> = maybeUri.flatMap(::cropImage).toObservable()

        // Cropped images go to the receiver; failures are only logged.
        mapUri.asFlow()
            .onEach(dialogEventReceiver::onNewProfileImageSelected)
            .catch { error ->
                kN.a_2.a.k("ProfileEditDialogShower")
                kN.a_2.a.c(error)
            }
            .launchIn(fragmentProvider().viewLifecycleOwner.lifecycleScope)
    }

    private fun cropImage(uri: Uri): Maybe<Uri> =
        imageCropper.crop(uri, 1024, 1024, 1f, 1f, true)
}
