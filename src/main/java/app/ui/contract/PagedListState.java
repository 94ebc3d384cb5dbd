package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

/**
 * Paged list state. The page index is an ObservableValue of Integer, while the total count is
 * LiveData of Integer.
 */
public interface PagedListState {
   @NotNull
   U_2 getEmptyView();

   /**
    * loadNext, loadPrevious and reloadCurrent move relative to the current page. clear resets the
    * list.
    */
   void loadNext();

   @NotNull
   O_2 getItems();

   @NotNull
   O_2 getPageCount();

   void reloadCurrent();

   void loadPrevious();

   @NotNull
   O_2 getCurrentPage();

   @NotNull
   ObservableValue<Integer> getPageIndex();

   void clear();

   @NotNull
   U_2 getSummary();

   @NotNull
   LiveData<Integer> getTotalCount();
}
