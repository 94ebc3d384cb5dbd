/*
 * Draws a fading indicator over a horizontally scrolled list, next to its first item. onDrawOver
 * runs after the items are drawn, so the indicator sits on top of them. It appears only while
 * position 0 has a view holder and the list is scrolled past its start.
 */
package app.ui.contract

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.drawable.DrawableCompat as DrawableUtils
import app.common2.dp
import app.ui.binding.CollapsingListBinding4
import androidx.core.content.ContextCompat as ContextColors
import kotlin.math.min

internal class ScrollIndicatorDecoration(
    binding: CollapsingListBinding4
) : RecyclerView.ItemDecoration() {

    /**
     * mutate gives this decoration its own drawable state, so the alpha set on each frame leaves
     * other users of the same resource untouched.
     */
    private val indicator: Drawable =
        DrawableUtils.wrap(
            ContextColors.getDrawable(
                binding.recycler
                    .context,
                2131232505
            )!!
        )
            .mutate()

    override fun onDrawOver(c: Canvas,
                            parent: RecyclerView,
                            state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val holder = parent.findViewHolderForAdapterPosition(0)
        if (holder == null) {
            return
        }

        val offset = parent.computeHorizontalScrollOffset()
        val startFade = 20.dp

        if (offset > 0) {
            // Opacity grows with the offset up to 20dp. If 20.dp comes to 60 px, an offset of 30
            // gives 0.5 and alpha 127, and any offset of 60 or more gives 255.
            val percent = min(offset.toFloat() / startFade, 1f)
            val alpha = (percent * 255).toInt()
            val itemView = holder.itemView
            // The strip starts at an x equal to the first item's width, is 20dp wide, and is as
            // tall as that item.
            val left = itemView.width
            val top = 0
            val right = left + startFade
            val bottom = itemView.height
            indicator.run {
                setBounds(left, top, right, bottom)
                setAlpha(alpha)
                draw(c)
            }
        }
    }

}
