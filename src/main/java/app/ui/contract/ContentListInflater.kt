/*
 * Inflates a list layout and prepares its recycler view for full-width content rows, then returns
 * the binding. The layout is never attached to the group, which may be null, so the caller adds
 * the returned root itself. Change animations are turned off, one model class is registered with
 * the adapter, and one spacing rule is added.
 */
package app.ui.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.dp
import app.feed.items.ContentItemViewState
import app.ui.binding.VideoItemBinding2
import adapter.BindingModelListAdapter
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.ItemSpaceResolver
import app.ui.binding.ListBinding

object ContentListInflater {
    @JvmStatic
    fun inflateContentList(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ListBinding {
        val binding = ListBinding.inflate(
            inflater,
            group,
            false
        ).apply {
            recyclerView.apply {
                // With change animations off, an item whose content changes is rebound in place
                // instead of cross-fading.
                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                adapter = BindingModelListAdapter().apply {
                    // The rows' models are ContentItemViewStates, inflated as common_item_full_width_content_view
                    // (R8 DispatchingFunction case 7).
                    registerBindingModel(
                        ContentItemViewState::class.java
                    ) { group -> VideoItemBinding2.inflate(LayoutInflater.from(group.context), group, false) }
                }

                addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        ItemSpaceResolver().apply {
                            // This is the only spacing entry, 15dp between two neighbouring
                            // AnimationConstants entries; no other pair of classes is listed here.
                            putSpaceInfo(
                                AnimationConstants::class.java,
                                AnimationConstants::class.java,
                                SpacingItemDecoration.SpaceInfo(
                                _space = 15.dp
                            ))
                        },
                        false
                    )
                )
            }
        }
        return binding
    }
}
