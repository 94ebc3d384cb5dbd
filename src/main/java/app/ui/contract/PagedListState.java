package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Paged list state. The page index is an MediatorLiveData of Integer, while the total count is
 * LiveData of Integer.
 */
public interface PagedListState {
   @NotNull
   LiveData getEmptyView();

   /**
    * loadNext, loadPrevious and reloadCurrent move relative to the current page. clear resets the
    * list.
    */
   void loadNext();

   @NotNull
   MutableLiveData getItems();

   @NotNull
   MutableLiveData getPageCount();

   void reloadCurrent();

   void loadPrevious();

   @NotNull
   MutableLiveData getCurrentPage();

   @NotNull
   MediatorLiveData<Integer> getPageIndex();

   void clear();

   @NotNull
   LiveData getSummary();

   @NotNull
   LiveData<Integer> getTotalCount();
}
