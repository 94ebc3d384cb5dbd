/*
 * Prepares a comment list for a color scheme: a ThemedListAdapter, no change animations, and
 * spacing rules whose divider value depends on the scheme.
 */
package app.ui.contract

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.common2.DensityUtils
import app.ui.binding.CommentListBinding
import comment.list.CommentColorScheme
import comment.list.ThemedListAdapter

internal object ThemedListBinder {
    fun applyTheme(vb: CommentListBinding, theme: CommentColorScheme) {
        vb.recyclerView.adapter = ThemedListAdapter(ThemedListAdapter.ThemedListStyle)
        // Assumes the list's current animator is a SimpleItemAnimator; a null or other animator
        // makes the cast fail.
        val managerAwareItemAnimator = vb.recyclerView.itemAnimator as SimpleItemAnimator
        managerAwareItemAnimator.supportsChangeAnimations = false
        val f = SpacingItemDecoration.defaultSpaceInfo
        val itemSpaceResolver = GridSpaceLookup()
        val resolver = SpacingItemDecoration.defaultSpaceInfo
        // The pairs (-1, -101) and (-101, -1) both take the default spacing.
        itemSpaceResolver.putSpaceInfo(-1, -101, resolver)
        itemSpaceResolver.putSpaceInfo(-101, -1, resolver)
        val padding = DensityUtils.dp(0f)
        // WHITE selects one divider value; every other scheme selects the other.
        val divider = if (theme == CommentColorScheme.WHITE) 2131231300 else 2131231299
        itemSpaceResolver.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(padding, divider))
        vb.recyclerView.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(itemSpaceResolver, true))
    }
}
