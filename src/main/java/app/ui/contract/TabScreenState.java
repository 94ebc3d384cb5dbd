package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.j_2;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import stream.Consumer2;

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
   j_2 getSelectedTab();

   @NotNull
   CompositeActionHandler getTabActions();

   @NotNull
   MutableLiveData getTabClicks();

   @NotNull
   Consumer2 getPageChanges();

   @NotNull
   MyPageTabConsumer getTabConsumer();

   @NotNull
   j_2 getScrollPosition();

   @NotNull
   Consumer2 getRefreshes();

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
   j_2 getPosition();
}
