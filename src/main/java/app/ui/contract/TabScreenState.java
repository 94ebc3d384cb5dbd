package app.ui.contract;

import android.util.SparseBooleanArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;


import org.jetbrains.annotations.NotNull;

/**
 * What TabbedPageBinding reads: eleven LiveData (one per observed slot) and five click/refresh/page
 * targets handed to ActionDispatcher. Implemented by MyPageViewModel.BindingModel.
 */
public interface TabScreenState {
   /** Title bar title. */
   @NotNull
   LiveData<String> getTitle();

   /** Count on the title bar's right button. */
   @NotNull
   LiveData<Long> getPageTitle();

   /** Count on the title bar's right2 button. */
   @NotNull
   LiveData<Long> getNotificationBadgeCount();

   /** Tab badges by item id. */
   @NotNull
   LiveData<SparseBooleanArray> getTitleFlow();

   /** Pages of the view switcher, set together with the selected index. */
   @NotNull
   LiveData<List<FragmentInfo>> getTabs();

   @NotNull
   MutableLiveData<Integer> getSelectedTabIndex();

   /** Tab row shown while true. */
   @NotNull
   LiveData<Boolean> getSwipeRefreshEnabled();

   /** Pull-to-refresh indicator shown while true. */
   @NotNull
   MutableLiveData<Boolean> getCommandEvents();

   /** Title bar background alpha. */
   @NotNull
   LiveData<Float> getTitleBackgroundAlpha();

   /** Title text alpha. */
   @NotNull
   LiveData<Float> getContentPadding();

   /** Top margin of the view switcher. */
   @NotNull
   LiveData<Integer> getTopPadding();

   /** Right2 button click. */
   @NotNull
   Object getRefreshEvents();

   /** Left button click. */
   @NotNull
   Object getTabSelectionEvents();

   /** Right button click. */
   @NotNull
   Object getTabAdapter();

   /** Pull-to-refresh. */
   @NotNull
   Object getTabNavigator();

   /** Page selected; receives the index. */
   @NotNull
   Object getNavigationEvents();
}
