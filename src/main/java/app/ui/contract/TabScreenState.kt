package app.ui.contract

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

/**
 * What TabbedPageBinding reads: eleven LiveData (one per observed slot) and five click/refresh/page
 * targets handed to ActionDispatcher. Implemented by MyPageViewModel.BindingModel, whose property
 * names these are.
 */
interface TabScreenState {
    /** Title bar title. */
    val title: LiveData<String>

    /** Count on the title bar's right button. */
    val pageTitle: LiveData<Long>

    /** Count on the title bar's right2 button. */
    val notificationBadgeCount: LiveData<Long?>

    /** Tab badges by item id. */
    val titleFlow: LiveData<SparseBooleanArray>

    /** Pages of the view switcher, set together with the selected index. */
    val tabs: LiveData<List<FragmentInfo>>

    val selectedTabIndex: MutableLiveData<Int>

    /** Tab row shown while true. */
    val swipeRefreshEnabled: LiveData<Boolean>

    /** Pull-to-refresh indicator shown while true. */
    val commandEvents: MutableLiveData<Boolean>

    /** Title bar background alpha. */
    val titleBackgroundAlpha: LiveData<Float>

    /** Title text alpha. */
    val contentPadding: LiveData<Float>

    /** Top margin of the view switcher. */
    val topPadding: LiveData<Int>

    /** Right2 button click. */
    val refreshEvents: Any

    /** Left button click. */
    val tabSelectionEvents: Any

    /** Right button click. */
    val tabAdapter: Any

    /** Pull-to-refresh. */
    val tabNavigator: Any

    /** Page selected; receives the index. */
    val navigationEvents: Any
}
