package app.recycler.spacing

import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.convert.readInt

/**
 * Spacing for a two-column grid: width between columns, height between rows.
 */
class SpacingItemDecoration(
    private val offsetSize: Size
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // No item gets a top offset; the gap between rows comes from the bottom offset below.
        if (parent.getChildAdapterPosition(view) > 1) {
            outRect.top = 0
        }

        // 짝수번째 아이템은 오른쪽, 홀수번째 아이템은 왼쪽 spacing
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = offsetSize.width
        } else {
            outRect.left = offsetSize.width
        }

        // A missing adapter reaches readInt as a null count.
        val childItemCount = parent.adapter?.itemCount.readInt()

        // grid 마지막 열의 아이템을 제외하고 아래쪽 spacing
        if (childItemCount > 2 &&
            parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION &&
            (childItemCount % 2 == 0 && parent.getChildAdapterPosition(view) < childItemCount - 2 ||
                childItemCount % 2 != 0 && parent.getChildAdapterPosition(view) < childItemCount - 1)
        ) {
            // Positions reaching this branch are below count minus 1, so the doubling condition
            // never holds and the multiplier is always 1.
            outRect.bottom = offsetSize.height * if (childItemCount > 2 &&
                parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION &&
                childItemCount < parent.getChildAdapterPosition(view) + 2
            ) {
                2
            } else {
                1
            }
        }
    }
}
