package app.ui.contract;

import androidx.lifecycle.LiveData;

import app.dispatch8.BiFunctionDispatcher;
import app.dispatch8.ListenerDispatcher;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Data screen contract. Row and select listeners are separate dispatchers, so a row listener does
 * not receive selection callbacks and the reverse.
 */
public interface DataScreenState {
   @NotNull
   Relay getRows();

   @NotNull
   ListenerDispatcher getRowListener();

   @NotNull
   BiFunctionDispatcher getSelectListener();

   @NotNull
   LiveData getSelection();

   @NotNull
   Relay getFilter();

   @NotNull
   Relay getSort();

   @NotNull
   Relay getRefresh();

   @NotNull
   LiveData getTotal();
}
