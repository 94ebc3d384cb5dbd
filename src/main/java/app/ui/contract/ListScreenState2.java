package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;



import org.jetbrains.annotations.NotNull;

/**
 * List screen contract: the scroll position, the item list and the loading flag its binding
 * (ProgressListBinding4) observes, all read-only LiveData.
 */
public interface ListScreenState2 {
   @NotNull
   LiveData getScrollPosition();

   @NotNull
   LiveData getItems();

   @NotNull
   LiveData getLoading();
}
