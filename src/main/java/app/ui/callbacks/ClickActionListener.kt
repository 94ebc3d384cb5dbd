/*
 * Routes a view click to one of three handlers chosen by the action code, casting the two untyped
 * constructor values to the types that code expects. Code 0 forwards the click to an optional
 * wrapped listener, then hides a countdown button's content and disposes its subscription. Code 1
 * reports a shorts item's id and the holder's position to a comment holder's actions. Any other
 * code passes a gifticon holder's item to its adapter.
 */
package app.ui.callbacks

import android.view.View
import app.comment.ui.CommentViewHolder
import app.shorts.list.MyShortsListItem
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListAdapter
import show.grip.presentation.shared.view.GameResultCountDownButton

class ClickActionListener(val action: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        val first = primary
        val second = secondary

        // primary and secondary must match the types each code casts to, or the cast throws
        // ClassCastException.
        when (action) {
            0 -> {
                // forward the click, then hide the content and stop the countdown
                if (first != null) {
                    (first as View.OnClickListener).onClick(v)
                }
                val view = second as GameResultCountDownButton
                view.binding.contentView.visibility = View.GONE
                // The disposable is nullable, so the safe call skips a button that has no
                // subscription.
                view.disposable?.dispose()
            }
            1 -> {
                val viewHolder = first as CommentViewHolder
                val item = second as MyShortsListItem
                // The adapter position is read at click time, so it reflects the holder's current
                // place in the list.
                viewHolder.actions.function(item.shortsId, viewHolder.absoluteAdapterPosition)
            }
            else -> {
                val viewHolder = first as GifticonListAdapter.GifticonViewHolder
                val adapter = second as GifticonListAdapter
                // A holder with no bound gifticon ignores the click.
                viewHolder.gifticon?.let { gifticon ->
                    adapter.onItemClick(gifticon)
                }
            }
        }
    }
}
