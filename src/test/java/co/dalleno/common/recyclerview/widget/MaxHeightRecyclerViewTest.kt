/*
 * Measures a MaxHeightRecyclerView built from an attribute set holding only maxHeightSize of
 * 100px, filled by a bare adapter, and checks that the measured height stops at that cap.
 */
package co.dalleno.common.recyclerview.widget

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import show.grip.R

/** The list's height cap as its layout attributes give it. */
@RunWith(RobolectricTestRunner::class)
class MaxHeightRecyclerViewTest {

    @Test
    fun aFixedMaxHeightCapsTheListWithThePercentLeftAtItsDefault() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The percent attribute is left unset here.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeightSize, "100px").build()
        val list = MaxHeightRecyclerView(context, attrs).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // 20 rows of 50px make 1000px of content, ten times the cap, so an uncapped list
                // would measure far taller.
                override fun getItemCount() = 20
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }

        // An UNSPECIFIED height spec lets the content decide, so a result of 100 can only come
        // from the cap.
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        assertEquals(100, list.measuredHeight)
    }
}
