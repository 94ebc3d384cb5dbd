package tabhost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.jakewharton.rxrelay3.PublishRelay
import livedata.SingleLiveEvent
import show.grip.presentation.main.MainTabViewModel

/**
 * What a tab host screen binds: the tab pages, the current tab, badge visibility per tab ordinal,
 * tab clicks and the bottom navigation's key mapping. MainTabViewModel.MainTabBindingModel is the
 * one implementation.
 */
interface TabBindingModel {
    val currentTabFlow: LiveData<MainTabViewModel.TabItem>
    val bottomNavigation: io.reactivex.rxjava3.functions.Function<Int, Any?>
    val tabClicks: PublishRelay<MainTabViewModel.TabItem>
    val tabVisibility: MutableLiveData<Map<Int, Boolean>>
    val tabPosition: SingleLiveEvent<Int>
    val currentTabId: LiveData<Int>
    val tabTypes: MutableLiveData<List<FragmentInfo>>
    val scrollToTopEvent: LiveData<Unit>
    val bottomNavVisible: LiveData<Boolean>
}
