package app.view.tagcleanup

import android.view.View
import androidx.core.view.allViews

// View tag id under which the holder is stored
private const val DISPOSABLE_HOLDER_TAG_ID = 2131364210

/**
 * Walks this view and every descendant, disposing whatever each one's holder has collected; views
 * without a holder get an empty one attached.
 */
fun View.disposeAllIn() {
    allViews.forEach { child ->
        val disposables = getDisposableHolder(child).disposables
        // Disposed from the last entry to the first
        for (index in disposables.lastIndex downTo 0) {
            disposables[index].dispose()
        }
    }
}

fun getDisposableHolder(
    vg: View
): DisposableHolder {
    // Lazily creates and stores the holder, so repeated calls on one view return the same
    // instance.
    return vg.getTag(DISPOSABLE_HOLDER_TAG_ID) as DisposableHolder?
        ?: DisposableHolder().also { vg.setTag(DISPOSABLE_HOLDER_TAG_ID, it) }
}
