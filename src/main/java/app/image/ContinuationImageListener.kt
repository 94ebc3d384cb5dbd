/*
 * Bridges one Glide Drawable load to a suspended coroutine. Success resumes it with Unit and
 * failure resumes it with an exception. Both callbacks return false, so Glide still delivers the
 * result to its target.
 */
package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource as LoadDataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as LoadTarget
import kotlinx.coroutines.CancellableContinuation as ResumableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationImageListener(
    continuation: ResumableContinuation<Unit>,
    private val url: String,
) : ImageLoadListener<Drawable> {

    private val continuation: ResumableContinuation<Unit> = continuation

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: LoadTarget<Drawable>,
        dataSource: LoadDataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // The isActive check skips a continuation that was cancelled or already resumed.
        if (continuation.isActive) {continuation.resume(Unit)}
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: LoadTarget<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // When Glide supplies no exception, a GlideException naming the url is created so the
        // caller still receives a failure.
        if (continuation.isActive) {continuation.resumeWithException(e ?: GlideException("url=$url"))}
        return false
    }
}
