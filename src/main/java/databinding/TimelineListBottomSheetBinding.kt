/*
 * Inflates bottom_sheet_timeline_list and wraps its LinearLayout root with the close view and the
 * RecyclerView. There is no bind method, so the lookups happen inside inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import show.grip.R

/** Holds the views of bottom_sheet_timeline_list: the close button over the list of the VOD's products. */
class TimelineListBottomSheetBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val closeImage: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TimelineListBottomSheetBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_timeline_list, parent, false)
            // A null parent skips the add silently, whereas the Java bindings call addView on the
            // parent directly.
            if (attachToParent) parent?.addView(root)
            // The findViewById results go straight into non-null constructor parameters, so a
            // missing id fails with a Kotlin null-check exception while the binding is built.
            // closeImage accepts any View type.
            return TimelineListBottomSheetBinding(
                root as LinearLayout,
                root.findViewById(R.id.timeline_close_image),
                root.findViewById(R.id.timeline_recycler_view),
            )
        }
    }
}
