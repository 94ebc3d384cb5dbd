package app.ui.contract;

import androidx.lifecycle.LiveData;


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
   Object getRowListener();

   @NotNull
   Object getSelectListener();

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
