package co.dalleno.common.recyclerview.widget

import show.grip.R
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    var maxHeight: Int = 0
    private var maxHeightPercent = 0f

    init {
        if (attrs != null) {
            val attrValues = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)

            maxHeight = attrValues.getLayoutDimension(1, maxHeight)
            // Without a fixed maxHeight the percent defaults to 1, so the cap is the full screen
            // height; with one it defaults to 0, so the fixed height is the cap.
            maxHeightPercent = attrValues.getFloat(0, if (maxHeight > 0) 0f else 1f)

            attrValues.recycle()
        }
    }

    final override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val maxScreenHeight = (context.resources.displayMetrics.heightPixels * maxHeightPercent).toInt()
        // The larger of the fixed and screen-based limits wins, so a small maxHeight does not
        // reduce a larger percent limit.
        val maxHeightPixels = maxOf(maxHeight, maxScreenHeight)
        // A zero limit leaves the parent's height spec unchanged; otherwise the parent's spec is
        // replaced by AT_MOST with the limit.
        val heightMeasureSpec = if (maxHeightPixels > 0){
            MeasureSpec.makeMeasureSpec(maxHeightPixels, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    fun setMaxHeightPercent(value: Float) {
        maxHeightPercent = value
        requestLayout()
    }
}
