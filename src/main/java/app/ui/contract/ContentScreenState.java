package app.ui.contract;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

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
}
