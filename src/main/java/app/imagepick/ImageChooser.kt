/*
 * Gets an image from a gallery app, a document picker or the camera as an RxJava Maybe. Each path
 * first asks for a permission through a shared, lazily created PermissionChecker. It then launches
 * an intent through ActivityResultRequest. The Maybe ends empty when the permission is refused or
 * the user cancels. pickImage goes through buildChooser and then launchIntent. The callback
 * overloads subscribe and pass the Uri through the caller's resize step.
 */
package app.imagepick

import activityresult.ActivityResultRequest
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import android.app.Activity
import androidx.activity.result.component1
import androidx.activity.result.component2
import android.content.ContentValues
import android.net.Uri
import app.permission.types.CameraPermission
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import app.common2.getMimeType
import permission.PermissionChecker
import app.permission.types.Permission
import app.permission.types.WritePermission
import show.grip.presentation.beltefen.model.BelteFenImage

class ImageChooser(
    val fragment: Fragment
) {
    /**
     * Lazy, so requireContext runs on first use, and the fragment must be attached by then.
     */
    val task by lazy { PermissionChecker(fragment.requireContext()) }

    /**
     * Emits only after write permission is granted and a Uri comes back; the callback overload's
     * uri!! relies on launchIntent dropping null Uris.
     */
    fun pickImage() = task
        .checkPermissionWithMessages(WritePermission.INSTANCE)
        .filter { it }
        .flatMap { buildChooser() }

    /** A picked image, passed through [resize], to [onPicked]; failures to [onError]. */
    fun pickImage(resize: (Uri) -> Maybe<Uri>, onPicked: (Uri) -> Unit, onError: (Throwable) -> Unit): Disposable =
        pickImage().flatMap { resize(it.uri!!) }.subscribe(onPicked, onError)

    /**
     * A photo taken with the camera into a new shared image, passed through [resize], to
     * [onPicked]; failures to [onError]. Nothing happens without the camera permission or when the
     * camera is left without a photo.
     */
    fun takePhoto(resize: (Uri) -> Maybe<Uri>, onPicked: (Uri) -> Unit, onError: (Throwable) -> Unit): Disposable = task
        .checkPermissionWithMessages(CameraPermission.INSTANCE)
        .filter { it }
        .flatMap {
            // An empty MediaStore row is inserted before the camera starts, so the camera has a
            // target to write into; insert returning null throws here.
            val context = fragment.requireContext()
            val output = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            // On any result other than RESULT_OK, the inserted row is deleted so no empty image is
            // left, and the filter then makes the Maybe empty.
            ActivityResultRequest(context)
                .start(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output))
                .doOnSuccess { if (it.resultCode != Activity.RESULT_OK) context.contentResolver.delete(output, null, null) }
                .filter { it.resultCode == Activity.RESULT_OK }
                .map { output }
        }
        .flatMap(resize)
        .subscribe(onPicked, onError)

    fun buildChooser() = fragment.requireContext().let { context ->
        val pm = context.packageManager

        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .apply { type = "image/*" }
        val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
            .apply { type = "image/*" }
        // Each gallery activity gets its own explicit copy of the pick intent, with component and
        // package set, so each is listed as a separate choice.
        val intentList = pm
            .queryIntentActivities(galleryIntent, 0)
            .map { resolveInfo ->
                Intent(galleryIntent)
                    .apply {
                        val activityInfo = resolveInfo.activityInfo
                        component = ComponentName(activityInfo.packageName, activityInfo.name)
                        setPackage(resolveInfo.activityInfo.packageName)
                    }
            }
            .toList()

        val contentList = pm.queryIntentActivities(contentIntent, 0)
        // When no app handles GET_CONTENT but gallery apps exist, the first gallery intent becomes
        // the base; otherwise GET_CONTENT is the base, even when both lists are empty.
        val baseIntent = when {
            contentList.isEmpty() && intentList.isNotEmpty() -> intentList.first()
            else -> contentIntent
        }

        // Gallery intents are added as initial entries next to the base intent's targets.
        val extraIntents = intentList.toTypedArray<Parcelable>() // 갤러리 앱 목록
        val chooser = Intent
            .createChooser(baseIntent, "Select source")
            .apply { putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents) }

        launchIntent(chooser)
    }

    /**
     * The returned Uri is kept only on RESULT_OK, so a cancellation or a result without data gives
     * a null uri, and the filter then empties the Maybe.
     */
    fun launchIntent(intent: Intent) = fragment.requireContext().let { context ->
        ActivityResultRequest(context)
            .start(intent)
            .map { (resultCode, data) ->
                val uri = data
                    ?.takeIf { resultCode == Activity.RESULT_OK }
                    ?.getData()

                ImagePickResult(
                    resultCode = resultCode,
                    uri = uri,
                    mimeType = uri?.getMimeType(context)
                )
            }
            .filter { it.uri != null }
            .map { it }
    }

    /**
     * The picked images as flash product images, in the order picked.
     */
    fun List<Uri>.toSelectedMedias(): List<BelteFenImage> = map { BelteFenImage(localUri = it) }
}
