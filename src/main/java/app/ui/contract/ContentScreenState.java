package app.ui.contract;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import com.jakewharton.rxrelay3.Relay;

/**
 * Content screen contract. Clicks and selections are MutableLiveData objects, while actions,
 * events and signals are Relay streams.
 */
public interface ContentScreenState {
   @NotNull
   LiveData getContentTitle();

   @NotNull
   MutableLiveData getContentClicks();

   @NotNull
   Relay getContentActions();

   @NotNull
   Relay getContentEvents();

   @NotNull
   MutableLiveData getContentSelections();

   @NotNull
   LiveData getContentBody();

   @NotNull
   Relay getContentSignals();

   /**
    * List screen state: loading, content shown, items and refreshing, each a LiveData, and the
    * targets of scroll, refresh and selection events.
    */
   @NotNull
   LiveData<Boolean> getLoadingState();

   @NotNull
   LiveData<Boolean> getContentState();

   @NotNull
   LiveData<List<?>> getItems();

   @NotNull
   LiveData<Boolean> getRefreshingState();

   @NotNull
   Relay getScrollAction();

   @NotNull
   Relay getRefreshAction();

   @NotNull
   Relay getSelectionHandler();
}
