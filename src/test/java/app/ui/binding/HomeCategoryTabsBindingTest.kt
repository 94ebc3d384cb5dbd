/*
 * Builds HomeCategoryTabsBinding around a hand-inflated view and checks that binding a
 * ContentPlayerControlModel selects the tab at the model's selected index. Tabs supplies three
 * fixed categories plus LiveData for selection and scroll. Its callbacks do nothing, so the test
 * observes only what flows from the model to the view.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.model4.ContentPlayerControlModel
import app.model7.HomeProductCategoryModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeCategoryTabsBindingTest {

    /**
     * position seeds the selected index; the scroll position starts at 0.
     */
    private class Tabs(position: Int) : ContentPlayerControlModel {
        private val selected = MutableLiveData(position)
        private val scrollX = MutableLiveData(0)
        override fun getTabs() = listOf(HomeProductCategoryModel(11, "Fashion"), HomeProductCategoryModel(12, "Beauty"), HomeProductCategoryModel(13, "Food"))
        override fun getSelectedIndexLiveData(): LiveData<Int> = selected
        override fun getScrollXLiveData(): LiveData<Int> = scrollX
        override fun onTabClicked(index: Int, seq: Long) {}
        override fun onVisibleTabChanged(index: Int, seq: Long) {}
        override fun onTabScrollXChanged(x: Int) {}
        override fun onUnfoldClicked() {}
    }

    @Test
    fun theFirstBindSelectsTheModelsCategoryTab() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip)
        val view = LayoutInflater.from(context).inflate(R.layout.discover_item_product_category_tab_view, null, false)
        // The binding is constructed directly on the already inflated view rather than through an
        // inflate helper.
        val binding = HomeCategoryTabsBinding(null, view)

        binding.setVariable(7, Tabs(2))
        binding.executePendingBindings()

        // Tabs(2) selects index 2, which is the third of the three tabs, Food.
        assertEquals(2, binding.tabLayout.selectedTabPosition)
    }
}
