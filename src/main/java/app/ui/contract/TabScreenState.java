package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;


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
   Object getTabActions();

   @NotNull
   MutableLiveData getTabClicks();

   @NotNull
   Consumer getPageChanges();

   @NotNull
   Object getTabConsumer();

   @NotNull
   LiveData getScrollPosition();

   @NotNull
   Consumer getRefreshes();

   @NotNull
   LiveData getTitle();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   Object getTabCallback();

   @NotNull
   MutableLiveData getCurrentTab();

   @NotNull
   LiveData getVisibility();

   @NotNull
   LiveData getPosition();
}
