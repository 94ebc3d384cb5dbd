/*
 * Runs one of four jobs picked by kind, with source and target cast to whatever that job expects.
 * Kind 0 builds a preview and an image capture, stores the capture on the CameraFragment and
 * passes both to cameraProvider.a. Kind 1 calls the listeners in a list of pairs and then the
 * callbacks held by target. Kind 2 forwards to YouTubePlayerBridge.b. Any other kind moves the
 * temporary file target to the destination in source.d, then reports either an error or the saved
 * location back through source.
 */
package app.binding3

import A.b0_2
import Kt.k_2
import Vq.A_2
import Vq.z_2
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.util.Pair
import android.util.Rational
import sF.c_2
import com.facebook.GraphRequest
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayerBridge
import java.io.File
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import show.grip.presentation.beltefen.camera.CameraFragment
import t.q_2
import z.H_2
import z.Q_2
import z.U_2
import z.a0_2

class ImageSaveTask(val kind: Int, val source: Any, val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraProvider = (source as k_2).get() as c_2
                val previewBuilder = a0_2.b_2()
                previewBuilder.a.H(b0_2.e, Integer.valueOf(1))
                val preview = previewBuilder.c()
                // previewView is reached through the nullable binding, so if the binding is gone,
                // a null surface provider is passed.
                preview.y((target as CameraFragment).binding?.previewView?.surfaceProvider)
                val imageCaptureBuilder = H_2.e_2()
                imageCaptureBuilder.a.H(b0_2.e, Integer.valueOf(1))
                val imageCapture = imageCaptureBuilder.c()
                imageCapture.s = Rational(1, 1)
                (target as CameraFragment).imageCapture = imageCapture
                // Exceptions from either provider call are logged under the CameraFragment tag
                // rather than rethrown, so imageCapture stays assigned on the fragment even when
                // setup fails.
                try {
                    cameraProvider.c()
                    cameraProvider.a(
                        (target as CameraFragment).viewLifecycleOwner,
                        (target as CameraFragment).cameraSelector,
                        preview,
                        (target as CameraFragment).imageCapture
                    )
                } catch (e: Exception) {
                    val logger = kN.a_2.a
                    logger.k("CameraFragment")
                    logger.c(e)
                }
            }
            1 -> {
                source as ArrayList<*>
                target as z_2
                // Every pair's first element is called with its second before any callback in
                // target.d runs.
                source.forEach {
                    it as Pair<GraphRequest.b_2, A_2>
                    val listener = it.first
                    listener.b(it.second)
                }

                (target.d as ArrayList<*>).forEach {
                    (it as z_2.a_2).a(target)
                }
            }
            2 -> {
                YouTubePlayerBridge.b(source as YouTubePlayerBridge, target as PlayerConstants.PlaybackRate)
            }
            else -> {
                source as Q_2
                target as File
                var e: Exception? = null

                var location: Uri? = null
                val cloudSaveParams = source.d
                // error starts as FILE_IO_FAILED so that an exception thrown before a branch
                // reassigns it is still reported as a failure, with e and message filled in by the
                // catch blocks.
                var error: Q_2.b_2? = Q_2.b_2.FILE_IO_FAILED
                var message: String? = null
                try {
                    val outputUri = cloudSaveParams.c
                    val resolver = cloudSaveParams.b
                    val contentValues = cloudSaveParams.d
                    // Destinations are tried in order: a content resolver insert when the uri,
                    // resolver and values are all present, otherwise an output stream, otherwise a
                    // rename to the file cloudSaveParams.a.
                    if (outputUri != null && resolver != null && contentValues != null) {
                        val values = ContentValues(contentValues)
                        // On Android 10 and later the new row carries the MediaStore is_pending
                        // flag; source.e(location) runs whether or not the copy succeeded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put("is_pending", 1)
                        }
                        location = resolver.insert(cloudSaveParams.c, values)
                        if (location == null) {
                            message = "Failed to insert URI."
                        } else {
                            val result: Q_2.b_2?
                            if (!source.b(target, location)) {
                                message = "Failed to save to URI."
                                result = Q_2.b_2.FILE_IO_FAILED
                            } else {
                                message = null
                                result = null
                            }
                            source.e(location)
                            error = result
                        }
                    } else {
                        val outputStream = cloudSaveParams.e
                        if (outputStream != null) {
                            Q_2.a(target, outputStream)
                            error = null
                        } else if (source.d.a == null) {
                            error = null
                        } else {
                            val sf = cloudSaveParams.a
                            // Any existing file at the destination is deleted first. location is
                            // set even if the rename then fails, but error still reports that
                            // failure.
                            if (sf.exists()) {
                                sf.delete()
                            }
                            val result = if (!target.renameTo(sf)) {
                                message = "Failed to rename file."
                                Q_2.b_2.FILE_IO_FAILED
                            } else {
                                null
                            }
                            location = Uri.fromFile(sf)
                            error = result
                        }
                    }
                } catch (i: IOException) {
                    e = i
                    message = "Failed to write destination file."
                } catch (i: IllegalArgumentException) {
                    e = i
                    message = "Failed to write destination file."
                } finally {
                    // The temporary file is removed in every outcome; after a successful rename it
                    // no longer exists, so this delete has no effect. Exceptions other than the
                    // two caught types still propagate after this runs.
                    target.delete()
                }
                if (error != null) {
                    source.d(error, message, e)
                } else {
                    try {
                        // On success the result is posted to source.e as a q_2 task; if that
                        // executor rejects it, the rejection is logged and the result is dropped.
                        source.e.execute(q_2(source, location))
                    } catch (unused: RejectedExecutionException) {
                        U_2.b("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.")
                    }
                }
            }
        }
    }
}
