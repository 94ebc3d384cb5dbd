/*
 * Extends View with helpers that read or adjust the view and its parents. animateColors stores its
 * running animator in a view tag under tagKey, so a new call cancels the previous animation. Its
 * end listener clears the tag only while the tag still points at that animator.
 */
package app.common2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.functions.Predicate

fun View.addSystemUiFlags(flag: Int) {
    this.systemUiVisibility = this.systemUiVisibility or flag
}

fun View.onNextPreDraw(action: () -> Unit) {
    val observer = viewTreeObserver
    observer.addOnPreDrawListener(IncludedResultBinding(this, observer, action))
}

fun View.setOnClick(listener: (View) -> Unit) {
    this.setOnClickListener(ListStyle(listener))
}

/**
 * Walks up the parent links without testing this view itself. It returns null at the first parent
 * that is not a ViewGroup, such as the parent of the root view.
 */
fun <T : ViewGroup> View.findAncestorView(predicate: Predicate<View>): T? {
    val parent = this.parent
    if (parent is ViewGroup) {
        return if (predicate.test(parent)) {
            parent as T
        } else {
            (parent as View).findAncestorView<T>(predicate)
        }
    }

    return null
}

fun View.setPaddingBottom(bottom: Int) {
    return setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun View.setPaddingEnd(end: Int) {
    return setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

fun View.setPaddingStart(start: Int) {
    return setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
}

/**
 * The view and the given visibility must both be VISIBLE, and then each View ancestor must be too.
 * The walk stops at the first parent that is not a View, and any GONE or INVISIBLE ancestor makes
 * the result false.
 */
inline fun View.isVisibleInHierarchy(visibility: Int): Boolean {
    var isVisible = (this.visibility == View.VISIBLE) && (visibility == View.VISIBLE)
    if (!isVisible) {
        return false
    }

    var parent = this.parent
    while (parent != null && parent is View) {
        isVisible = isVisible && (parent.visibility == View.VISIBLE)
        if (!isVisible) {
            break
        }

        parent = parent.parent
    }

    return isVisible
}

/**
 * Does nothing when the parent is not a ViewGroup. endViewTransition follows removeView so the
 * parent stops keeping the view as a disappearing child.
 */
fun View.removeFromParent() {
    val parent = this.parent
    if (parent !is ViewGroup) {
        return
    }

    parent.removeView(this)
    parent.endViewTransition(this)
}

fun <T : View> T.animateColors(
    tagKey: Int, colors: List<Int>, duration: Long,
    colorUpdater: T.(Int) -> Unit,
) {
    // Any earlier animation stored under the same key is cancelled first, so it stops writing
    // colors to the view.
    val tag = getTag(tagKey)
    if (tag is Animator) {
        tag.cancel()
    }

    // A list of one repeated color, such as [RED, RED], returns here and leaves the view's current
    // color unchanged.
    val uniqueElements = colors.distinct()
    if (uniqueElements.size == 1) {
        return
    }

    // A detached view gets the last color immediately, and no animator is created or tagged.
    if (!isAttachedToWindow) {
        val lastColor = colors.last()
        colorUpdater(lastColor)
        return
    }

    // ArgbEvaluator blends each channel between consecutive colors, with all the steps spread over
    // the whole duration.
    val newAnimator = ValueAnimator.ofObject(ArgbEvaluator(), *colors.toTypedArray()).apply {
        this.duration = duration
        addUpdateListener(ColorAnimationListener(this@animateColors, this, colorUpdater, colors))
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val currentTag = getTag(tagKey)
                // A later call may already have stored a newer animator under this key, and this
                // check keeps that newer tag in place.
                if (currentTag == animation) {
                    setTag(tagKey, null)
                }
            }
        })
    }

    newAnimator.start()
    setTag(tagKey, newAnimator)
}
