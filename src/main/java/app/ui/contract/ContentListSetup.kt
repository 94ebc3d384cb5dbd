/*
 * Wires a recycler view to show video player rows in a grid, and describes what a host screen
 * supplies to that list. setupContentList registers one model class, turns off change animations,
 * and adds a GridSpacingItemDecoration built from two space tables. Both tables are keyed by pairs
 * drawn from AnimationConstants and PlayerConstants2 and differ only in their distances.
 */
package app.ui.contract

import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.ContentBinding3
import app.common2.dp
import app.model4.VideoPlayerModel
import adapter.BindingModelListAdapter
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.ui.binding.IconHeaderView
import livedata.BindingLifecycle2
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxrelay3.Relay
import selection.SelectionEvent
object ContentListSetup {

    @JvmStatic
    fun setupContentList(binding: IconHeaderView) {
        val adapter = BindingModelListAdapter().apply {
            // The layout params are set as each row is created, so every row from this adapter has
            // them before its first bind.
            registerBindingModel(VideoPlayerModel::class.java) { group ->
                ContentBinding3.inflate(LayoutInflater.from(group.context), group, false).also {
                    // The footer fills the width and wraps its height.
                    it.footerLayout.layoutParams.width = -1
                    it.footerLayout.layoutParams.height = -2
                }
            }
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The first table sets 15dp for PlayerConstants2 followed by AnimationConstants, 40dp
            // for the reverse pair, and 30dp for two AnimationConstants.
            val useLeftFirst = ItemSpaceResolver().apply {

                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )

                putSpaceInfo(
                    AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 40.dp
                    )
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 30.dp
                    )
                )
            }

            // The second table keeps 15dp for both mixed pairs and narrows two AnimationConstants
            // to 10dp.
            val useLeftSecond = ItemSpaceResolver().apply {
                putSpaceInfo(
                    PlayerConstants2::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )

               putSpaceInfo(
                   AnimationConstants::class.java,
                    PlayerConstants2::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 15f.dp
                    )
                )
                putSpaceInfo(
                    AnimationConstants::class.java,
                    AnimationConstants::class.java,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 10.dp
                    )
                )
            }
            // The two tables are passed in this order, so swapping them swaps where each set of
            // distances applies.
            addItemDecoration(
                GridSpacingItemDecoration(
                    useLeftFirst,
                    useLeftSecond,
                    true
                )
            )
        }
    }


    /**
     * Besides the LiveData the view reads, leftBadge and rightBadge accept Unit signals, items
     * accepts SelectionEvents, and sheetState can be set.
     */
    interface ContentListHost {
        val title: LiveData<*>
        val subtitle: BindingLifecycle2
        val leftBadge: Relay<Unit>
        val rightBadge: Relay<Unit>
        val items: Consumer<in SelectionEvent>
        val isBusy: LiveData<Boolean>
        val sheetState: MutableLiveData<String>
        val sortState: LiveData<*>
        val filterState: BindingLifecycle2
    }
}
