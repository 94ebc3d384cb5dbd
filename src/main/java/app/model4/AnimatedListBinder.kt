package app.model4

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common2.DensityUtils
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.ItemSpaceResolver
import adapter.BindingModelListAdapter
import app.ui.binding.ImageBinding2
import app.ui.binding.ItemBinding
import app.ui.binding.RecyclerBinding5

object AnimatedListBinder {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RecyclerBinding5 {
        // Setup runs on the fresh binding before the caller sees it.
        return RecyclerBinding5.inflate(inflater, parent, false).also { setup(it) }
    }

    private fun setup(viewBinding: RecyclerBinding5) {
        with(viewBinding.recyclerView) {
            adapter = BindingModelListAdapter().apply {
                // Seller avatars and the trailing "more" tile, by the models they bind.
                registerBindingModel(IndexedClickStateB::class.java) { ImageBinding2.inflate(LayoutInflater.from(it.context), it, false) }
                registerBindingModel(ClickListener::class.java) { ItemBinding.inflate(LayoutInflater.from(it.context), it, false) }
            }

            setHasFixedSize(true)

            // disable blinking when recycler view updated
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(
                SpacingItemDecoration<LinearLayoutManager>(
                    ItemSpaceResolver().apply {
                        // Adjacent sellers are 10 dp apart, closer than a seller and the "more" tile.
                        putSpaceInfo(
                            IndexedClickStateB::class.java,
                            IndexedClickStateB::class.java,
                            SpaceInfo(DensityUtils.dpToPx(10f))
                        )
                        // Mixed neighbours get 15 dp in either order.
                        putSpaceInfo(
                            ClickListener::class.java,
                            IndexedClickStateB::class.java,
                            SpaceInfo(DensityUtils.dpToPx(15f))
                        )
                        putSpaceInfo(
                            IndexedClickStateB::class.java,
                            ClickListener::class.java,
                            SpaceInfo(DensityUtils.dpToPx(15f))
                        )
                    },
                    false
                )
            )
        }
    }

    /** What the list binding reads: the items, the saved layout state, and where it reports the last visible item and a new layout state. */
    interface AnimatedListViewModel {
        val items: List<Any>
        val layoutState: LiveData<Parcelable?>
        val onLastItemVisible: (Int) -> Unit
        val onLayoutStateSaved: (Parcelable?) -> Unit
    }

}
