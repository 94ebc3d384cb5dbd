/*
 * Works as the flatMap step of ContextHolder.cropImage, turning a permission signal into a uCrop
 * session whose result is the cropped image Uri. Its filter lets only true through, so isGranted
 * is never read here. The step optionally checks the source MIME type, crops into a new temp JPEG,
 * and emits only on RESULT_OK. The temp file is deleted when the result is empty or an error, and
 * kept on success.
 */
package app.imagepick

import activityresult.ActivityResultRequest
import android.app.Activity
import android.net.Uri
import androidx.activity.result.component1
import androidx.activity.result.component2
import androidx.core.net.toUri
import com.yalantis.ucrop.UCrop
import app.common2.getMimeType
import java.io.File
import kotlin.math.max
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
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
        val mimeType = srcUri.getMimeType(context)
        // A null MIME type also fails this check, because null is never in the allowed list.
        if (isMimeCheck && mimeType !in holder.allowedMimeTypes)
            return Maybe.error(IllegalStateException(context.getString(R.string.ucrop_error_input_data_is_absent)))

        val destFile = File.createTempFile("temp", ".jpg")
        val destUri = destFile.toUri()
        // Sizes are floored at 10, so a maxWidth of 0 becomes 10.
        val intent = UCrop.of(srcUri, destUri)
            .withMaxResultSize(max(10, maxWidth), max(10, maxHeight))
            .withAspectRatio(crtX, crtY)
            .getIntent(context)

        return ActivityResultRequest(context)
            .start(intent)
            .filter { (resultCode, _) -> resultCode == Activity.RESULT_OK }
            .map { (_, data) -> UCrop.getOutput(data!!)!! }
            .doOnComplete { destFile.delete() }
            .doOnError { destFile.delete() }
    }
}
