package app.shorts.upload2

import dialog.DialogShower
import javax.inject.Provider
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.navigation.NavController
import app.events.CallbackSink
import app.ui.binding5.InputFormBinding
import app.upload.ShortsUploadCallback
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel

/**
 * ShortsUploadFragment에서 받는 매개변수(콜백)
 */
class ShortsUploadDependencies(
    requireBinding: Provider<InputFormBinding>,
    findNavController: Provider<NavController>,
    mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    galleryPickerLauncher: ActivityResultLauncher<String>,
    eventReceiver: ShortsUploadViewModel,
    dialogShower: DialogShower,
    brabeLia: CommonBrabeLiaViewModel
) {

    val requireBinding: Provider<InputFormBinding> = requireBinding
    val findNavController: Provider<NavController> = findNavController
    val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = mediaPickerLauncher
    val galleryPickerLauncher: ActivityResultLauncher<String> = galleryPickerLauncher
    val eventReceiver: ShortsUploadCallback = eventReceiver
    val dialogShower: DialogShower = dialogShower
    val brabeLia: CallbackSink = brabeLia

    /**
     * Sets up a new view's controls (as R8 ViewClickActionDispatcher 1, ActionClickListener 3 and the view model's text
     * listeners do): the media box picks a video (the photo picker where the device has one, else any video), the
     * remove button drops it, the two texts go to the view model, the product row opens the product selection (its id
     * from the view model), the reservation button the live reservations, the upload button uploads, back leaves.
     */
    fun bindView() {
        val binding = requireBinding.get()
        binding.toolbarLayout.backButton.setOnClickListener { findNavController.get().navigateUp() }
        binding.containerFrame.setOnClickListener {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(binding.root.context)) {
                mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            } else {
                galleryPickerLauncher.launch("video/*")
            }
        }
        binding.closeIcon.setOnClickListener { eventReceiver.clearSelection() }
        binding.inputEdit.onText(eventReceiver::onTitleChanged)
        binding.secondInputEdit.onText(eventReceiver::onCaptionChanged)
        binding.infoText.setOnClickListener {
            findNavController.get().safeNavigate(
                Destination.ProductSelection.buildUriRequest(binding.root.context, eventReceiver.maxDurationMillis),
                Destination.createSlideOptions(),
            )
        }
        binding.actionButton.setOnClickListener { eventReceiver.onSelectReservationItemClicked() }
        binding.cancelButton.setOnClickListener { eventReceiver.onUploadButtonClicked() }
    }

    private fun EditText.onText(receiver: (String) -> Unit) = doAfterTextChanged { receiver(it?.toString().orEmpty()) }
}
