/*
 * Collapses the app bar that a scrolling child depends on when the child asks for a rectangle to
 * be shown and that rectangle does not fit vertically inside the window's visible frame.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class HiddenViewScrollingBehavior : AppBarLayout.ScrollingViewBehavior {

    /**
     * Reused by every request so no Rect is allocated per call.
     */
    private val visibleFrame = Rect()

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        (parent.getDependencies(child).firstOrNull { view -> view is AppBarLayout } as AppBarLayout?)?.let { appBar ->
            rectangle.offset(child.left, child.top)
            parent.getWindowVisibleDisplayFrame(visibleFrame)
            // An empty frame, or a rectangle reaching above or below it, triggers the collapse.
            if (
                visibleFrame.left >= visibleFrame.right ||
                visibleFrame.top >= visibleFrame.bottom ||
                visibleFrame.top > rectangle.top ||
                visibleFrame.bottom < rectangle.bottom
            ) {
                appBar.setExpanded(false, !immediate)
                return true
            }
        }
        // False leaves the request to the default handling, also when no app bar dependency
        // exists.
        return false
    }

}
