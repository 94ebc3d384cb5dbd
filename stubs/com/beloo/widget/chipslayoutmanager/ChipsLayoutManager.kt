// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), which no registry serves
// (see README "Stand-ins"). A plain grid: each row holds at most maxViewsInRow items (one per row
// when unset) and the list scrolls only when scrolling is enabled; row strategy, orientation and
// last-row alignment are kept but not applied. Only the builder members the app calls are here.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ChipsLayoutManager private constructor(
    context: Context,
    maxViewsInRow: Int,
    private val scrollingEnabled: Boolean,
) : GridLayoutManager(context, maxViewsInRow) {

    override fun canScrollVertically(): Boolean = scrollingEnabled && super.canScrollVertically()

    class Builder internal constructor(private val context: Context) {
        private var scrollingEnabled = true
        private var maxViewsInRow = 1
        private var rowStrategy = 0
        private var lastRow = false
        private var orientation = 1

        fun setScrollingEnabled(enabled: Boolean): Builder = apply { scrollingEnabled = enabled }

        fun setOrientation(orientation: Int): Builder = apply { this.orientation = orientation }

        fun setMaxViewsInRow(max: Int): Builder = apply { maxViewsInRow = max }

        fun setRowStrategy(strategy: Int): Builder = apply { rowStrategy = strategy }

        fun withLastRow(withLastRow: Boolean): Builder = apply { lastRow = withLastRow }

        fun build(): ChipsLayoutManager = ChipsLayoutManager(context, maxViewsInRow, scrollingEnabled)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
