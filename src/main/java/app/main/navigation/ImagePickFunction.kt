/*
 * Chooses between two jobs by the constructor's kind and returns Any, so callers must cast the
 * result. Kind 0 takes a list of image URL strings and returns a Single that loads one randomly
 * chosen URL at size 320, or a random default URL when the list is empty. Any other kind takes a
 * PickResult and returns an ItemRecord, copying the picked or captured image into a new cache file
 * first.
 */
package app.main.navigation

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.common2.UriUtil
import app.common.ViewHelper
import app.media.ItemRecord
import app.picker.PickResult
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.random.Random

internal class ImagePickFunction(private val context: Context, private val kind: Int): (Any?) -> Any {
    override fun invoke(input: Any?): Any = when(kind) {
        0 -> {
            // Unchecked cast: input that is not a List throws ClassCastException here.
            val imageUrls = input as List<String>
            if (imageUrls.isNotEmpty()) {
                val imageUrl = imageUrls.random(Random)
                val size = 320
                // A load slower than 300 ms fails with a timeout error, which onErrorReturn then
                // replaces just like any other load error.
                ContentItem.load(context, imageUrl, size)
                    .timeout(300L, TimeUnit.MILLISECONDS)
                    .onErrorReturn(ViewHelper(4))
            } else {
                // DefaultImages.urls must not be empty, or random throws NoSuchElementException.
                Single.just(DefaultImages.urls.random(Random))
            }
        }
        else -> {
            val result = input as PickResult

            // Result code 0 is the value of Activity.RESULT_CANCELED, so nothing is copied.
            if (result.resultCode == 0) {
                ItemRecord(1, null, null)
            } else {
                val intent = result.intent
                val srcUri: Uri? = intent?.data

                val action = intent?.action
                // Camera captures are read back from the shared cache file
                val exchangeImageUri: Uri? =
                    if (action != MediaStore.ACTION_IMAGE_CAPTURE && srcUri != null) {
                        srcUri
                    } else {
                        FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".fileprovider",
                            File(context.cacheDir.path, "pickImageResult.jpeg")
                        )
                    }
                if (exchangeImageUri == null) {
                    throw IllegalStateException("Result uri is null - $action, $srcUri")
                }
                val mimeType = UriUtil.getMimeType(context, exchangeImageUri)
                // The !! throws when the MIME type is null or has no known extension; "image/jpeg"
                // gives "jpg".
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)!!
                // createTempFile inserts random digits into the name, so repeated picks never
                // overwrite each other, and these files are not deleted here.
                val tmpImgFile: File = File.createTempFile("picked", ".$extension", context.cacheDir)!!
                UriUtil.copyToFile(exchangeImageUri, context, tmpImgFile)
                val imageUri: Uri = Uri.fromFile(tmpImgFile)
                ItemRecord(0, imageUri, mimeType)
            }
        }
    }
}
