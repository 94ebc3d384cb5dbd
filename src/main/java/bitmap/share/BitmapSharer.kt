/*
 * Writes a bitmap to a temporary JPEG in the cache directory and returns a content Uri for it
 * through the app's FileProvider.
 */
package bitmap.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSharer(
    private val context: Context,
) {

    fun saveBitmapToUri(bitmap: Bitmap?): Uri? {
        // A null bitmap yields null, and no file is created.
        bitmap ?: return null

        val tempFile = File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.cacheDir).apply {
            FileOutputStream(this).use { tempFileOutStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, tempFileOutStream)) {
                    throw IOException("Could not write bitmap to file")
                }
            }

            deleteOnExit()
        }

        // The authority is the package name plus .fileprovider, and it must match a declared
        // FileProvider.
        return FileProvider.getUriForFile(context, "${context.applicationContext?.packageName}.fileprovider", tempFile)
    }
}
