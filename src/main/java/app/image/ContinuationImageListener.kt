package app.image

import Bp.ClickEventResponseToAttributeMapper
import app.image2.ImageLoadListener
import Rp.LoadTarget
import android.graphics.drawable.Drawable
import cB.ResumableContinuation
import cB.ResumableContinuationImpl
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import zp.LoadDataSource

/**
 * Bridges an image load callback to a suspended coroutine that resumes once, on success or
 * failure.
 */
internal class ContinuationImageListener(
    continuation: ResumableContinuationImpl<Unit>,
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
        // The isActive check stops a second callback or a cancelled coroutine from being resumed
        // again.
        if (continuation.isActive) {continuation.resume(Unit)}
        // Returning false lets the loader still deliver the resource to its target.
        return false
    }

    override fun onLoadFailed(
        e: ClickEventResponseToAttributeMapper?,
        target: LoadTarget<Drawable>,
    ): Boolean {
        // A null error is replaced with one naming the url, so the coroutine always fails with a
        // cause.
        if (continuation.isActive) {continuation.resumeWithException(e ?: ClickEventResponseToAttributeMapper("url=$url"))}
        return false
    }
}
