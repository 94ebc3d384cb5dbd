package spacing

import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.grid.SpacingItemDecoration as LinearSpacingItemDecoration

/** Spaces between the rows of a linear list by the rules of [spacingLookUp]. */
class SpacingItemDecoration(spacingLookUp: LinearSpacingItemDecoration.SpacingLookUp, drawOver: Boolean) :
    LinearSpacingItemDecoration<LinearLayoutManager>(spacingLookUp, drawOver) {
    companion object {
        /** One rule's space, in pixels. */
        fun Spacing(space: Int) = LinearSpacingItemDecoration.SpaceInfo(space)
    }
}
