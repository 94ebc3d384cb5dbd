/*
 * Searches and walks a view tree, going from each group's last child to its first. Both finders
 * test every direct child before descending, so a match at a shallower level wins over a deeper
 * match. The point finder also requires the point to lie inside a child's bounds, and shifts the
 * point into that child's coordinates before recursing into it.
 */
package app.common2

import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

// x and y are in this group's coordinate space; children drawn last are checked first.
fun <T : View> ViewGroup.findDescendantViewAt(
    x: Float, y: Float,
    predicate: Predicate<View>,
): T? {
    // This is the last child index. With no children it is -1, so both loops are skipped and the
    // method returns null.
    val count = this.childCount - 1
    for (i in count downTo 0) {
        val child = this.getChildAt(i)

        // Bounds use child.x, which includes translation, minus this group's scroll, and the edges
        // are inclusive. For example, child.x 40, scrollX 10 and width 100 give l 30 and r 130, so
        // x = 130 still hits.
        val l = (child.x - this.scrollX)
        val r = (l + child.width)

        val t = (child.y - this.scrollY)
        val b = (t + child.height)

        if (l <= x && x <= r && t <= y && y <= b && predicate.test(child)) {
            return child as T
        }
    }

    for (i in count downTo 0) {
        val child = this.getChildAt(i)

        val l = (child.x - this.scrollX)
        val r = (l + child.width)

        val t = (child.y - this.scrollY)
        val b = (t + child.height)

        if (l <= x && x <= r && t <= y && y <= b) {
            if ((child is ViewGroup) && child.childCount > 0) {
                // Subtracting l and t moves the point into the child's space. A null result moves
                // on to the next earlier child instead of ending the search.
                val result = child.findDescendantViewAt<T>(x - l, y - t, predicate)
                    ?: continue

                return result
            }
        }
    }

    return null
}

fun <T : View> ViewGroup.findDescendantView(predicate: Predicate<View>): T? {
    val count = this.childCount - 1
    for (i in count downTo 0) {
        val child = this.getChildAt(i)
        if (predicate.test(child)) {
            return child as T
        }
    }

    for (i in count downTo 0) {
        val child = this.getChildAt(i)
        if ((child is ViewGroup) && child.childCount > 0) {
            // A subtree with no match gives null, and the search continues with the next group.
            val result = child.findDescendantView<T>(predicate)
                ?: continue

            return result
        }
    }

    return null
}

// Visits all direct children first, then descends into nested groups.
fun ViewGroup.forEachDescendant(listener: Consumer<View>) {
    // The listener runs for every view below this group but not for the group itself, starting
    // from the last index at each level.
    val count = this.childCount - 1
    for (i in count downTo 0) {
        listener.accept(this.getChildAt(i))
    }

    for (i in count downTo 0) {
        val child = this.getChildAt(i)
        if ((child is ViewGroup) && child.childCount > 0) {
            child.forEachDescendant(listener)
        }
    }
}
