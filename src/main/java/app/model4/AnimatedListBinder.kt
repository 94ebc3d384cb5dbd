package app.model4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import app.model4.ItemState
import app.callbacks.SectionItemMapper
import app.common2.DensityUtils
import plugin.callback.DispatchingCallback
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import adapter.BindingModelListAdapter
import app.ui.callbacks.ListItemMapper
import show.grip.presentation.databinding.AnimatedListBinding
import java.util.ArrayList

object AnimatedListBinder {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AnimatedListBinding {
        // Setup runs on the fresh binding before the caller sees it.
        return AnimatedListBinding.inflate(inflater, parent, false).also { setup(it) }
    }

    private fun setup(viewBinding: AnimatedListBinding) {
        with(viewBinding.itemList) {
            adapter = BindingModelListAdapter().apply {
                registerBindingModel(IndexedClickState::class.java, ListItemMapper(8))
                registerBindingModel(SectionHeaderState::class.java, SectionItemMapper(11))
            }

            setHasFixedSize(true)

            // disable blinking when recycler view updated
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(
                SpacingItemDecoration(
                    ItemSpaceResolver().apply {
                        // Adjacent animation items are 10 dp apart, closer than mixed pairs.
                        putSpaceInfo(
                            AnimationConstants::class.java,
                            AnimationConstants::class.java,
                            SpaceInfo(DensityUtils.dpToPx(10f))
                        )
                        // Mixed neighbours get 15 dp in either order.
                        putSpaceInfo(
                            PlayerConstants2::class.java,
                            AnimationConstants::class.java,
                            SpaceInfo(DensityUtils.dpToPx(15f))
                        )
                        putSpaceInfo(
                            AnimationConstants::class.java,
                            PlayerConstants2::class.java,
                            SpaceInfo(DensityUtils.dpToPx(15f))
                        )
                    },
                    false
                )
            )
        }
    }

    interface AnimatedListViewModel {
        fun getFooterState(): ItemState
        fun getLifecycleOwner(): androidx.lifecycle.N_2
        fun getSectionState(): DispatchingCallback
        fun getItems(): ArrayList<Any>
    }

}
