/*
 * Sets a TextView's text color, callable as a two-argument function.
 */
package app.common2

import android.widget.TextView

class ColorEvaluator : Function2<TextView, Int, Unit> {
    override fun invoke(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
