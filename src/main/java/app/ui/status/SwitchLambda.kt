/*
 * A two-argument function whose i picks its behaviour: 0 casts the arguments to a span scope and
 * an index and returns a two-cell span, and any other value casts to a tab and returns Unit.
 */
package app.ui.status

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import tab.ProfileTab

class SwitchLambda(val i: Int) : Function2<Any?, Any?, Any?>{
    override fun invoke(value: Any?, index: Any?): Any? = when (i) {
        0 -> {
            value as LazyGridItemSpanScope
            index as Int
            GridItemSpan(2)
        }

        else -> {
            value as ProfileTab
            index as Int
            Unit
        }
    }

}
