/*
 * Loadable list contract: items, empty and error messages, a loading-more flag and progress, with
 * refresh and clearItems as the commands.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;



import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;



public interface LoadingScreenState {
   @NotNull
   MutableLiveData getEmpty();

   void clearItems();

   @NotNull
   LiveData<Boolean> getLoadingMore();

   @NotNull
   LiveData getEmptyMessage();

   @NotNull
   LiveData getErrorMessage();

   void refresh();

   @NotNull
   LiveData getItems();

   /**
    * MutableLiveData, so the view can post retry clicks into it directly.
    */
   @NotNull
   MutableLiveData getRetryClicks();

   @NotNull
   Object getSelections();

   /**
    * Returns a MutableLiveData rather than a boolean, despite the is-prefix.
    */
   @NotNull
   MutableLiveData isLoading();

   @NotNull
   MutableLiveData getProgress();
}
