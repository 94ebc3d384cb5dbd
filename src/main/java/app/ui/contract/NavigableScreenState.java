/*
 * Navigation contract: back stack, current page and destination are writable LiveData, navigation
 * events are a Relay, and the action handler is a plain Object.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;


import com.jakewharton.rxrelay3.Relay;

public interface NavigableScreenState {
   @NotNull
   MutableLiveData getBackStack();

   @NotNull
   MutableLiveData getCurrentPage();

   @NotNull
   Relay getNavigationEvents();

   @NotNull
   MutableLiveData getDestination();

   @NotNull
   Object getActionHandler();
}
