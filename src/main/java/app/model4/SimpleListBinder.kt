package app.model4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common2.DensityUtils
import app.recycler.animation.RecyclerAnimator
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import selection.SelectionEvent
import app.ui.contract.HeaderState
import adapter.BindingModelListAdapter
import app.ui.header.HeaderItemMapper
import app.ui.tags.TagItemMapper
import show.grip.presentation.databinding.SimpleListBinding
import java.util.ArrayList

object SimpleListBinder {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SimpleListBinding {
        // The binding is inflated without attaching to the parent and is set up before it is
        // returned.
        return SimpleListBinding.inflate(inflater, parent, false).also { setup(it) }
    }

    private fun setup(viewBinding: SimpleListBinding) {
        with(viewBinding.itemList) {
            adapter = BindingModelListAdapter().apply {
                registerBindingModel(ProductExhibitionQueryCallable::class.java, HeaderItemMapper(13))
                registerBindingModel(ContentTagHolder::class.java, TagItemMapper(5))
            }

            // Fixed size lets the list skip relayout when only its contents change.
            setHasFixedSize(true)
            // With the item animator removed, item changes are not animated by the list itself.
            itemAnimator = null

            addItemDecoration(
                SpacingItemDecoration(
                    ItemSpaceResolver().apply {
                        // Only the tag holder followed by a player item gets a spacing rule, 50
                        // dp; other neighbour pairs have no entry here.
                        putSpaceInfo(
                            ContentTagHolder::class.java,
                            PlayerConstants2::class.java,
                            SpaceInfo(DensityUtils.dpToPx(50f))
                        )
                    },
                    false
                )
            )

            // The animator is attached after the adapter and decoration are in place.
            RecyclerAnimator().attachTo(this)
        }
    }

    interface SimpleListViewModel {
        fun getLifecycleOwner(): androidx.lifecycle.N_2
        fun getHeaderState(): HeaderState
        fun getPaddingEnd(): Int
        fun getTitle(): String
        fun getItems(): ArrayList<Any>
        fun setListener(listener: SelectionEvent)
        fun refresh()
    }
}
