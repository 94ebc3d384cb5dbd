package app.model4

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.DensityUtils
import app.recycler.snap.CardSnapHelper
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.ItemSpaceResolver
import adapter.BindingModelListAdapter
import app.ui.binding.ItemBindingBase2
import app.ui.binding.ListSectionBinding
import app.ui.binding.ToolbarButtonBinding

object SimpleListBinder {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ListSectionBinding {
        // The binding is inflated without attaching to the parent and is set up before it is
        // returned.
        return ListSectionBinding.inflate(inflater, parent, false).also { setup(it) }
    }

    private fun setup(viewBinding: ListSectionBinding) {
        with(viewBinding.recyclerView) {
            adapter = BindingModelListAdapter().apply {
                // Story tiles and the trailing "more" tile, by the models they bind.
                registerBindingModel(DrawableDetailState::class.java) { ItemBindingBase2.inflate(LayoutInflater.from(it.context), it, false) }
                registerBindingModel(ActionCallback::class.java) { ToolbarButtonBinding.inflate(LayoutInflater.from(it.context), it, false) }
            }

            // Fixed size lets the list skip relayout when only its contents change.
            setHasFixedSize(true)
            // With the item animator removed, item changes are not animated by the list itself.
            itemAnimator = null

            addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    ItemSpaceResolver().apply {
                        // Only a story tile followed by the "more" tile gets a spacing rule, 50
                        // dp; other neighbour pairs have no entry here.
                        putSpaceInfo(
                            DrawableDetailState::class.java,
                            ActionCallback::class.java,
                            SpaceInfo(DensityUtils.dpToPx(50f))
                        )
                    },
                    false
                )
            )

            // The snap helper is attached after the adapter and decoration are in place.
            CardSnapHelper().attachToRecyclerView(this)
        }
    }

    /** What the section binding reads: title, end padding, items, the saved layout state and where a new one goes, the visible range and the title click. */
    interface SimpleListViewModel {
        val title: String
        val paddingEnd: Int
        val items: List<Any>
        val layoutState: LiveData<Parcelable?>
        val onLayoutStateSaved: (Parcelable?) -> Unit
        fun onVisibleRangeChanged(range: IntProgression)
        fun onTitleClicked()
    }
}
