package tabs

import adapter.BindingModelListAdapter.BindingModel
import androidx.lifecycle.LiveData
import kotlin.ranges.IntProgression

/**
 * A carousel with a row of tabs (discover_item_media_carousel_view): its title, the items of the
 * selected tab, whether tabs can be switched, the selected tab index; a title click and the
 * visible item range go back to it.
 */
interface TabsProvider {
    val title: String
    val tabs: List<BindingModel<*>>
    val isSelectable: Boolean
    val tabsLiveData: LiveData<List<BindingModel<*>>>
    val selectedIndexLiveData: LiveData<Int>

    fun refresh()

    fun registerListener(range: IntProgression)
}
