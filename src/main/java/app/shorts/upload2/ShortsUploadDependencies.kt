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
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment.BindingGetterAlt
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment.FragmentBindingFactoryAlt
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel

/**
 * ShortsUploadFragment에서 받는 매개변수(콜백)
 */
class ShortsUploadDependencies(
    requireBinding: BindingGetterAlt,
    findNavController: FragmentBindingFactoryAlt,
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
}
