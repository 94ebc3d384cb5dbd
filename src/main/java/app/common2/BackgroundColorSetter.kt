/*
 * Sets a view's background color, callable as a two-argument function.
 */
package app.common2

import android.view.View

class BackgroundColorSetter : Function2<View, Int, Unit> {
    override fun invoke(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
