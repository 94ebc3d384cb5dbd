/*
 * Bundles unrelated single-method callbacks in one class; the methods share no state and need no
 * call order. DRM acquisition falls back to a placeholder when the framework DRM cannot be built,
 * cache reads map to a document, null or an error, files are filtered by whether they are
 * previewable, and the Boolean consumer ignores its input. Static helpers sum sizes, join strings
 * and format with a locale.
 */
package app.util.callbacks

import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.internal.play_billing.zzbi
import com.google.firebase.firestore.FirebaseFirestoreException
import android.media.UnsupportedSchemeException
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import drm.ExoMediaDrm
import drm.FrameworkMediaDrm
import drm.PlaceholderMediaDrm
import drm.UnsupportedDrmException
import functions.Consumer
import kotlin.jvm.internal.Intrinsics
import model.LocalDocument
import util.Logger
import java.util.Locale
import java.util.UUID

class MediaDrmFactory : Continuation<LocalDocument, LocalDocument?>, ExoMediaDrm.Provider, Function<String, Any?>,
    Predicate<File>, Consumer<Boolean> {

    /**
     * Any Exception from the FrameworkMediaDrm constructor is wrapped in UnsupportedDrmException
     * and caught by the outer handler, so callers get a logged PlaceholderMediaDrm instead of an
     * exception.
     */
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            try {
                return FrameworkMediaDrm(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw UnsupportedDrmException(e)
            } catch (e: Exception) {
                throw UnsupportedDrmException(e)
            }
        } catch (e: UnsupportedDrmException) {
            Logger.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
            return PlaceholderMediaDrm()
        }
    }


    override fun accept(value: Boolean) {
    }


    override fun test(file: File): Boolean {
        return file.isPreviewable()
    }


    override fun apply(value: String): Any? {
        return AbsVideoPlayerView.b(value)
    }


    /**
     * Returns the document when it is found and null when it is known not to exist; any other
     * state throws with code UNAVAILABLE, and a null task result throws through the !! assertion.
     */
    override fun then(task: Task<LocalDocument>): LocalDocument? {
        var result: LocalDocument? = task.result
        if (!result!!.isFoundDocument()) {
            if (!result.isNoDocument()) {
                throw FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                    FirebaseFirestoreException.Code.UNAVAILABLE)
            }
            result = null
        }
        return result
    }


companion object {
    @JvmStatic
    fun computeSize3(a0: Int, a1: Int, a2: Int): Int {
        return zzbi.zzx(a0) + a1 + a2
    }

    @JvmStatic
    fun concatenate(first: String, second: String, third: String, fourth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    @JvmStatic
    fun formatWithLocale(args: Array<Any?>, count: Int, locale: Locale, format: String, expression: String): String {
        // copyOf(count) truncates args to count or pads them with nulls, so three args with a
        // count of 2 pass only the first two; a negative count throws.
        val formatted = String.format(locale, format, *args.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(formatted, expression)
        return formatted
    }

}
}
