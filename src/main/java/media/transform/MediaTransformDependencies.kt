/*
 * Groups what the media transform screen works with: on-demand context and nav controller lookups,
 * the view model, and two launchers for picking media and images.
 */
package media.transform

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.navigation.NavController
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel

class MediaTransformDependencies(
    val requireContext: () -> Context,
    val findNavController: () -> NavController,
    val viewModel: MediaTransformViewModel,
    val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
)
