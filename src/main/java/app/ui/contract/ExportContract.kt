package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.functions.Function

/**
 * What a tab host screen binds (TabHostBinding's view model): the tab items, the bottom
 * navigation's key mapping, badge visibility per tab ordinal, tab clicks, the page position, the
 * current tab, the pages, scroll-to-top events and the divider's visibility.
 * MainTabViewModel.MainTabBindingModel is the one implementation.
 */
interface ExportContract {

    val currentTabFlow: LiveData<*>

    val bottomNavigation: Function<Int, Any>

    val tabVisibility: MutableLiveData<Map<Int, Boolean>>

    /**
     * These scroll-to-top events carry Unit.
     */
    val scrollToTopEvent: LiveData<Unit>

    val tabPosition: MutableLiveData<Int>

    val tabClicks: Relay<*>

    val currentTabId: LiveData<Int>

    val bottomNavVisible: LiveData<Boolean>

    val tabTypes: MutableLiveData<List<FragmentInfo>>
}
