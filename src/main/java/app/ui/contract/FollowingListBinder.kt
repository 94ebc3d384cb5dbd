/*
 * Inflates a title-bar screen layout and prepares the itemList inside its contentHolder with a
 * FollowingListAdapter, an animator without change animations and one spacing rule;
 * FollowingListCallbacks states what a view model for such a screen exposes.
 */
package app.ui.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.DensityUtils
import app.profile.binding.FollowingListAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.ui.binding.TitleBarBinding7

internal object FollowingListBinder {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TitleBarBinding7 {
        val safeAttr = TitleBarBinding7.transitionId
        val binding = DataBindingUtil.inflate<TitleBarBinding7>(inflater, 2131558871, parent, false)
        val titleBarBinding = binding.contentHolder
        val recyclerView = titleBarBinding.itemList
        val rV = DefaultItemAnimator()
        // With change animations off, an updated item is redrawn in place rather than cross-faded.
        rV.supportsChangeAnimations = false
        recyclerView.itemAnimator = rV
        val adapter = FollowingListAdapter()
        val recyclerView2 = titleBarBinding.itemList
        recyclerView2.adapter = adapter
        val f = SpacingItemDecoration.defaultSpaceInfo
        val itemSpaceResolver = GridSpaceLookup()
        // Only the key pair (-101, -101) gets a rule here, sized dp(20f); no other pair is
        // registered.
        itemSpaceResolver.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(20f)))
        recyclerView2.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(itemSpaceResolver, false))
        return binding
    }

    /**
     * Adds a LiveData title and a refresh hook to LoadingScreenState.
     */
    interface FollowingListCallbacks : LoadingScreenState {
        fun getTitle(): LiveData<String>
        fun onRefresh()
    }
}
