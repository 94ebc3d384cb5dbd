package app.ui.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import app.common2.dp
import app.itembinding.ItemBindingFactory
import app.model4.ContentListItem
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
                // A fresh DefaultItemAnimator is installed with change animations off, so content
                // updates do not flash.
                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                adapter = BindingModelListAdapter().apply {
                    registerBindingModel(
                        ContentListItem::class.java,
                        ItemBindingFactory(7)
                    )
                }

                // Only gaps between two AnimationConstants items are set, at 15dp; any other pair
                // falls back to the decoration's default.
                addItemDecoration(
                    SpacingItemDecoration(
                        ItemSpaceResolver().apply {
                            putSpaceInfo(
                                AnimationConstants::class.java,
                                AnimationConstants::class.java,
                                SpacingItemDecoration.SpaceInfo(
                                spacing = 15.dp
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
