/*
 * Binds rows of BoosterRankingAdapter under Robolectric and checks three things: rank position
 * decides between the medal image and a rank number, counts are shown with grouping separators,
 * and a recycled holder is reset when it is rebound to a medal row.
 */
package app.ranking

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ranking.state.RankingItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoosterRankingAdapterTest {

    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())

    /**
     * Creates a holder with view type 0 under a throwaway FrameLayout and binds it at the given
     * position, as RecyclerView would.
     */
    private fun bound(adapter: BoosterRankingAdapter, position: Int): RankingViewHolder =
        adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun topThreeRowsShowAMedalAndLaterRowsTheirRankWithGroupedCounts() {
        val adapter = BoosterRankingAdapter()
        adapter.submitList(
            listOf(1234567, 500, 400, 300, 999).mapIndexed { i, count -> RankingItem(null, "user$i", count) }
        )

        val first = bound(adapter, 0).viewBinding
        assertEquals(View.VISIBLE, first.rankImage.visibility)
        assertEquals("user0", first.title.text.toString())
        assertEquals("1,234,567", first.count.text.toString())

        val fifth = bound(adapter, 4).viewBinding
        assertEquals(View.INVISIBLE, fifth.rankImage.visibility)
        // Position 4 shows rank 5, which is the index plus one.
        assertEquals("5", fifth.rankNumber.text.toString())
        assertEquals("999", fifth.count.text.toString())
    }

    @Test
    fun aRowRecycledFromALaterRankToAMedalPositionShowsNoRankNumber() {
        val adapter = BoosterRankingAdapter()
        adapter.submitList(listOf(500, 400, 300, 200, 100).mapIndexed { i, count -> RankingItem(null, "user$i", count) })

        val holder = bound(adapter, 4)
        // Rebinds the holder that showed rank 5 at position 0. The adapter must clear the rank
        // number itself, or the stale 5 would stay next to the medal.
        adapter.onBindViewHolder(holder, 0)

        assertEquals(View.VISIBLE, holder.viewBinding.rankImage.visibility)
        assertEquals("", holder.viewBinding.rankNumber.text.toString())
    }
}
