package app.imagepick

import activityresult.ActivityResultRequest
import android.app.Activity
import android.net.Uri
import androidx.core.net.toUri
import com.yalantis.ucrop.UCropActivity
import crop.CropRequest
import app.common2.getMimeType
import java.io.File
import kotlin.math.max
import maybe.MaybeError
import io.reactivex.rxjava3.core.MaybeSource
import rxutil.withTag
import show.grip.R

class CropFunction(
    val srcUri: Uri,
    val holder: ContextHolder,
    val isMimeCheck: Boolean,
    val maxWidth: Int,
    val maxHeight: Int,
    val crtX: Float,
    val crtY: Float
) : (Boolean) -> MaybeSource<Uri> {

    override fun invoke(isGranted: Boolean): MaybeSource<Uri> {
        val context = holder.context
        val mimeType = context.getMimeType(srcUri)
        // With the check on, a source that is not png, jpg or jpeg fails before any temp file is
        // created.
        if (isMimeCheck && mimeType !in holder.allowedMimeTypes)
            return MaybeError(IllegalStateException(context.getString(R.string.ucrop_error_input_data_is_absent)))

        // Each call creates a new temp file as the crop output.
        val destUri = File.createTempFile("temp", ".jpg").toUri()
        val crop = CropRequest.of(srcUri, destUri)
        // The size limits are clamped to at least 10 pixels, so a maxWidth of 0 becomes 10.
        crop.options.putInt("com.yalantis.ucrop.MaxSizeX", max(10, maxWidth))
        crop.options.putInt("com.yalantis.ucrop.MaxSizeY", max(10, maxHeight))
        crop.options.putFloat("com.yalantis.ucrop.AspectRatioX", crtX)
        crop.options.putFloat("com.yalantis.ucrop.AspectRatioY", crtY)
        val intent = crop.intent
        intent.setClass(context, UCropActivity::class.java)
        intent.putExtras(crop.options)

        return ActivityResultRequest(context)
            .launch(intent)
            .withTag("ImageCropper")
            .filter { (resultCode, _) -> resultCode == Activity.RESULT_OK }
            .map { (_, data) -> CropRequest.getOutput(data) }
    }
}
