package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;

import app.mypage.listener.CompositeActionHandler;
import app.mypage.listener.MyPageTabConsumer;
import tabs.TabCallback;

public interface TabScreenState {
   @NotNull
   MediatorLiveData getPageSelection();

   @NotNull
   LiveData getTabCount();

   /**
    * Read-only for observers, so page changes must come from the implementation.
    */
   @NotNull
   LiveData<List<FragmentInfo>> getPages();

   @NotNull
   LiveData getSelectedTab();

   @NotNull
   CompositeActionHandler getTabActions();

   @NotNull
   MutableLiveData getTabClicks();

   @NotNull
   Consumer getPageChanges();

   @NotNull
   MyPageTabConsumer getTabConsumer();

   @NotNull
   LiveData getScrollPosition();

   @NotNull
   Consumer getRefreshes();

   @NotNull
   LiveData getTitle();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   TabCallback getTabCallback();

   @NotNull
   MutableLiveData getCurrentTab();

   @NotNull
   LiveData getVisibility();

   @NotNull
   LiveData getPosition();
}
