package app.recycler.grid

import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * Resolves spacing for a grid cell from the view type of the cell and of the cell in the next row.
 */
class GridSpaceLookup : SpacingItemDecoration.SpacingLookUp {
    val viewTypeCache = HashMap<Int, Int>()
    val spaceInfoCache = HashMap<Pair<Int, Int>, SpacingItemDecoration.SpaceInfo>()
    override fun getSpaceInfo(
        recyclerView: RecyclerView,
        currentViewAdapterPos: Int,
        nextRowAdapterPos: Int
    ): SpacingItemDecoration.SpaceInfo {
        val currentType = getViewType(recyclerView, currentViewAdapterPos)
        val nextRowType = getViewType(recyclerView, nextRowAdapterPos)
        // Wildcard view type that matches any view type in its place
        val anyViewType = -101
        // Lookup order: exact pair, then current type with any next, then any current with exact
        // next, then any with any.
        var spaceInfo = spaceInfoCache[Pair.create(currentType, nextRowType)]
        if (spaceInfo == null) {
            spaceInfo = spaceInfoCache[Pair.create(currentType, anyViewType)]
        }
        if (spaceInfo == null) {
            spaceInfo = spaceInfoCache[Pair.create(anyViewType, nextRowType)]
        }
        if (spaceInfo == null) {
            spaceInfo = spaceInfoCache[Pair.create(anyViewType, anyViewType)]
        }
        // With nothing registered for any pattern, the shared default is used.
        if (spaceInfo == null) {
            spaceInfo = SpacingItemDecoration.defaultSpaceInfo
        }
        return spaceInfo
    }

    /**
     * Put a SpaceInfo associated with passed View type(s)
     * Using -101 for current or next view type will match to any viewtype in that place
     * @param spaceInfo - Space information (Margins, basically) to be applied when that View
     * type is at that place in the grid.
     */
    fun putSpaceInfo(
        currentViewType: Int,
        nextRowViewType: Int,
        spaceInfo: SpacingItemDecoration.SpaceInfo
    ) {
        spaceInfoCache[Pair.create(currentViewType, nextRowViewType)] = spaceInfo
    }

    fun getViewType(
        recyclerView: RecyclerView,
        position: Int
    ): Int {
        // Negative positions, such as a missing next row, map to NO_POSITION rather than querying
        // the adapter.
        if (position < 0) {
            return RecyclerView.NO_POSITION
        }
        var viewType: Int? = recyclerView
            .findViewHolderForAdapterPosition(position)
            ?.itemViewType

        // A view holder is absent when the row is off screen or not yet laid out, so the adapter
        // is asked instead.
        if (viewType == null) {
            val adapter = recyclerView.adapter
            if (adapter != null && position >= 0 && position < adapter.itemCount) {
                viewType = adapter.getItemViewType(position)
            }
        }
        // If neither source has the type, such as during removal animations, the last type seen at
        // this position is reused.
        viewType = if (viewType == null) {
            viewTypeCache[position]
        } else {
            viewTypeCache[position] = viewType
            viewType
        }

        // NO_POSITION is returned as the type when nothing is known, so only wildcard entries can
        // match it.
        return viewType ?: RecyclerView.NO_POSITION
    }
}
