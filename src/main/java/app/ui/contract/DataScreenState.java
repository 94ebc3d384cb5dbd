package app.ui.contract;

import androidx.lifecycle.LiveData;

import app.dispatch8.BiFunctionDispatcher;
import app.dispatch8.ListenerDispatcher;

import org.jetbrains.annotations.NotNull;

import stream.Flow2;

/**
 * Data screen contract. Row and select listeners are separate dispatchers, so a row listener does
 * not receive selection callbacks and the reverse.
 */
public interface DataScreenState {
   @NotNull
   Flow2 getRows();

   @NotNull
   ListenerDispatcher getRowListener();

   @NotNull
   BiFunctionDispatcher getSelectListener();

   @NotNull
   LiveData getSelection();

   @NotNull
   Flow2 getFilter();

   @NotNull
   Flow2 getSort();

   @NotNull
   Flow2 getRefresh();

   @NotNull
   LiveData getTotal();
}
