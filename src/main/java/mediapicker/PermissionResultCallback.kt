package mediapicker

import androidx.activity.result.ActivityResultCallback
import co.dalleno.android.bsmediapicker.BSMediaPickerFragment

/**
 * The media picker's permission request result (Android 13 on): granted loads the media, refused closes the picker,
 * as the older request's result does.
 */
class PermissionResultCallback(
    private val fragment: BSMediaPickerFragment,
    private val requestCode: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) fragment.loadMedia() else fragment.dismiss()
    }
}
